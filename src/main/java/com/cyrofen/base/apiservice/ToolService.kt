/*
 * Declares Retrofit endpoints for fetching an upload token and for looking up full private image
 * links in one batch; each method returns an unexecuted Call whose body is wrapped in BaseEntity.
 */
package com.cyrofen.base.apiservice

import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.PrivateUrlsEntity
import com.cyrofen.base.entity.UploadTokenEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation, and the caller must execute or enqueue each returned Call.
 */
interface ToolService {

    /**
     * Retrofit leaves a null mine_type or position out of the query string, so both are optional,
     * while type and multi are always sent.
     */
    @GET("tool/upload-token")
    fun getUploadToken(
        @Query("type") type: Int,
        @Query("mine_type") mine_type: String?,
        @Query("multi") multi: Int,
        @Query("position") position: String?
    ): Call<BaseEntity<UploadTokenEntity.Data>>

    /**
     * 一次获取多个私有key的图片完整链接地址
     */
    @POST("tool/download-token")
    fun getQiNiuFullPath(@Body params:Map<String,@JvmSuppressWildcards Any?>):Call<BaseEntity<PrivateUrlsEntity>>

}
