/*
 * Fetches upload tokens asynchronously through Retrofit's enqueue and reports the outcome through
 * one of two lambdas. The space type, position and file kinds become query values, and the reply's
 * data is turned into a QiNiuToken. The object keeps no state between calls.
 */
package com.cyrofen.base.uploadtoken

import com.cyrofen.base.apiservice.ToolService
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.UploadTokenEntity
import com.wangjing.retrofitutils.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Asks the app's server (tool/upload-token) for upload tokens of the given space, use and file
 * kinds, and answers once: success with the tokens, or failure with what went wrong.
 */
object QiNiuTokenProvider {

    fun getToken(
        spaceType: SpaceType,
        position: Position,
        mineTypes: Array<TokenMineType>,
        success: (QiNiuToken) -> Unit,
        failure: (Throwable) -> Unit
    ) {
        // Joins the kinds' values with commas: kinds with values x and y give "x,y".
        val mineType = mineTypes.joinToString(",") { it.value }
        // multi is 1 only for more than one kind. An empty array gives an empty mineType and multi
        // 0.
        val multi = if (mineTypes.size > 1) 1 else 0
        RetrofitUtils.getInstance().creatBaseApi(ToolService::class.java)
            .getUploadToken(spaceType.value, mineType, multi, position.value)
            .enqueue(object : Callback<BaseEntity<UploadTokenEntity.Data>> {
                override fun onResponse(
                    call: Call<BaseEntity<UploadTokenEntity.Data>>,
                    response: Response<BaseEntity<UploadTokenEntity.Data>>
                ) {
                    val body = response.body()
                    val data = body?.data
                    // All four must hold: an HTTP success code, a parsed body, ret 0 and data
                    // present. Anything else, such as ret 1 with a body, goes to failure.
                    if (response.isSuccessful && body != null && body.ret == 0 && data != null) {
                        // Null strings become empty strings, so the token never holds null.
                        success(QiNiuToken(data.img ?: "", data.video ?: "", data.zip ?: "", data.expire, data.host ?: ""))
                    } else {
                        // Uses the body's text when present; with no body or no text, the message
                        // names the HTTP code, for example "upload token: HTTP 500".
                        failure(IllegalStateException(body?.text ?: "upload token: HTTP " + response.code()))
                    }
                }

                // Network and conversion failures arrive here unchanged. Retrofit calls either
                // this or onResponse, so each request reaches exactly one of success or failure.
                override fun onFailure(call: Call<BaseEntity<UploadTokenEntity.Data>>, t: Throwable) {
                    failure(t)
                }
            })
    }
}
