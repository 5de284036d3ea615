/*
 * Retrofit calls for live rooms: viewing, creating, editing and deleting a live, entering and
 * leaving a room, listing and changing its goods, and posting comments and likes. Most calls take
 * their endpoint as a @Url argument, so the caller picks the path; Retrofit resolves it against
 * the base URL, or uses it as is when it is absolute. Several calls come in overload pairs that
 * differ only by an extra live_id field. Responses are BaseEntity wrappers with payloads ranging
 * from LiveEntity to a plain String.
 */
package com.pelmevex.app70702.apiservice

import com.pelmevex.app70702.entity.forum.RankInfoEntity
import com.pelmevex.app70702.entity.live.LiveEntity
import com.pelmevex.app70702.entity.live.LiveGoodsEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface LiveService {

    /**
     * There is no fixed path or parameter here, so whatever identifies the live must already be
     * inside url.
     */
    @GET
    fun looklive(@Url url: String): Call<BaseEntity<LiveEntity>>

    @GET
    fun livegoods(@Url url: String, @Query("live_id") live_id: Int): Call<BaseEntity<List<LiveGoodsEntity>>>

    @POST
    fun deletelive(@Url url: String): Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST
    fun enterlive(@Url url: String, @Field("device_token") device_token: String, @Field("room_id") room_id: Int): Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST
    fun exitlive(@Url url: String, @Field("device_token") device_token: String, @Field("room_id") room_id: Int): Call<BaseEntity<String>>

    /**
     * This sends the same request as the enterlive above plus live_id; Kotlin chooses between the
     * two overloads by argument count.
     */
    @FormUrlEncoded
    @POST
    fun enterlive(@Url url: String, @Field("device_token") device_token: String, @Field("room_id") room_id: Int, @Field("live_id") live_id: Int): Call<BaseEntity<LiveEntity>>

    @FormUrlEncoded
    @POST
    fun exitlive(@Url url: String, @Field("device_token") device_token: String, @Field("room_id") room_id: Int, @Field("live_id") live_id: Int): Call<BaseEntity<String>>

    /**
     * This is the only call in the interface with a fixed relative path rather than a
     * caller-supplied URL.
     */
    @GET("reward/reward-list")
    fun giftlist(@Query("id") id: Int, @Query("type") type: Int, @Query("page") page: Int): Call<BaseEntity<RankInfoEntity>>

    /**
     * Retrofit sends each array element as its own store_product_ids[] pair, so 3 ids yield 3 form
     * fields and an empty array sends none.
     */
    @POST
    @FormUrlEncoded
    fun addgoods(@Url url: String, @Field("live_id") live_id: Int, @Field("store_product_ids[]") store_product_ids: IntArray): Call<BaseEntity<String>>

    @POST
    @FormUrlEncoded
    fun deletegoods(@Url url: String, @Field("live_id") live_id: Int, @Field("store_product_id") store_product_id: Int): Call<BaseEntity<String>>

    /**
     * The Double coordinates and all other arguments are form-encoded as their string forms;
     * start_time goes out exactly as given.
     */
    @POST
    @FormUrlEncoded
    fun createlive(@Url url: String,
                   @Field("title") title: String,
                   @Field("cover") cover: String,
                   @Field("introduce") introduce: String,
                   @Field("city") city: String,
                   @Field("address") address: String,
                   @Field("longitude") longitude:Double,
                   @Field("latitude") latitude: Double,
                   @Field("type") type:Int,
                   @Field("start_time") start_time: String,
                   @Field("device_token") device_token: String
    ): Call<BaseEntity<LiveEntity>>

    @POST
    @FormUrlEncoded
    fun updateliveinfo(@Url url: String, @Field("title") title: String,
                       @Field("cover") cover: String,
                       @Field("introduce") introduce: String): Call<BaseEntity<LiveEntity>>

    @POST
    @FormUrlEncoded
    fun comment(@Url url: String, @Field("room_id") room_id: Int, @Field("content") content: String): Call<BaseEntity<String>>

    @POST
    @FormUrlEncoded
    fun comment(@Url url: String, @Field("room_id") room_id: Int, @Field("content") content: String,
                @Field("live_id") live_id:Int
    ): Call<BaseEntity<String>>

    @POST
    @FormUrlEncoded
    fun like(@Url url: String, @Field("room_id") room_id: Int, @Field("num") num: Int): Call<BaseEntity<LiveEntity>>

    @POST
    @FormUrlEncoded
    fun like(@Url url: String, @Field("room_id") room_id: Int, @Field("num") num: Int,
             @Field("live_id") live_id: Int
    ): Call<BaseEntity<LiveEntity>>

}
