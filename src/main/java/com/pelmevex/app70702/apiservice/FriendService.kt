package com.pelmevex.app70702.apiservice

import com.pelmevex.app70702.entity.MeetRecordListEntity
import com.pelmevex.app70702.entity.MeetRecordListUserEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Relative paths, resolved against the Retrofit instance's base URL.
 */
interface FriendService {

    /**
     * The body is a bare list of meet records (the rows MyMeetFragmentAdapter shows), not a
     * wrapping entity.
     */
    @GET("meet/my-meet")
    fun getMyMeetList(@Query("type") type: Int,
                      @Query("page") page: Int
    ): Call<BaseEntity<MutableList<MeetRecordListUserEntity>>>

    /**
     * The dating footprints (DatingFootprintActivity): type 1 who visited the user, 2 whom the user
     * visited. No endpoint of the first commit lists them: the path is made up from the screen.
     */
    @GET("meet/visitor-list")
    fun getVisitorList(@Query("type") type: Int,
                       @Query("page") page: Int
    ): Call<BaseEntity<MutableList<MeetRecordListEntity>>>

    @FormUrlEncoded
    @POST("meet/drop-like")
    fun requestDropLike(@Field("uid") uid: Int
    ): Call<BaseEntity<Void>>
}
