/*
 * Three singleton states and one data class, so errors with equal code and message compare equal.
 */
package com.cyrofen.base.base.kt

/** The state of a list's load: done, failed with a code, empty, or loading. */
sealed class LoadState {
    object Success : LoadState()
    data class Error(val code: Int, val message: String?) : LoadState()
    object Empty : LoadState()
    object Loading : LoadState()
}
