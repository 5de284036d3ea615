/*
 * Declares Retrofit calls to a separate ad server. The URLs are absolute, so they bypass whatever
 * base URL the Retrofit instance has. getUuid posts member and device details and returns a
 * CloudAdUuidEntity. getAdContent fetches ads for a site, ad type and page, and adStatistics
 * reports a hit on one ad; both are keyed by a uuid string. Every response comes wrapped in
 * CloudAdBaseEntity.
 */
package com.pelmevex.app70702.apiservice

import com.pelmevex.app70702.entity.cloudad.AdContentEntity
import com.pelmevex.app70702.entity.cloudad.CloudAdBaseEntity
import com.pelmevex.app70702.entity.cloudad.CloudAdUuidEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CloudAdService {

    @FormUrlEncoded
    @POST("https://ad.adcloud.example/v1_0/ad/member")
    fun getUuid(@Field("site_id") site_id: Int,
                @Field("user_id") user_id: Int,
                @Field("gender") gender: Int,
                @Field("mobile") mobile: String,
                @Field("birthday") birthday: String,
                @Field("system") system: Int,
                @Field("umid") device: String,
                @Field("device_name") device_name: String,
                @Field("prov") prov: String?,
                @Field("city") city: String?,
                @Field("district") district: String?,
                @Field("lng") lng: String?,
                @Field("lat") lat: String?): Call<CloudAdBaseEntity<CloudAdUuidEntity>>

    @GET("https://ad.adcloud.example/v1_0/ad/view")
    fun getAdContent(@Query("site_id") site_id: Int,
                     @Query("ad_type") ad_type: Int,
                     @Query("page") page: Int,
                     @Query("uuid") uuid: String): Call<CloudAdBaseEntity<AdContentEntity>>

    @FormUrlEncoded
    @POST("https://ad.adcloud.example/v1_0/ad/hit")
    fun adStatistics(@Field("site_id") site_id: Int,
                     @Field("ad_id") user_id: Int,
                     @Field("ad_type") ad_type: Int,
                     @Field("page") page: Int,
                     @Field("uuid") uuid: String): Call<CloudAdBaseEntity<Void>>
}
