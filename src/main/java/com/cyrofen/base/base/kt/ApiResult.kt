/*
 * The out variance lets Error, typed ApiResult<Nothing>, stand in for any ApiResult<T>.
 */
package com.cyrofen.base.base.kt

/** The outcome of a request: its data when the server answered ret 0, else the ret (or -1) and text. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error(val code: Int, val message: String?) : ApiResult<Nothing>()
}
