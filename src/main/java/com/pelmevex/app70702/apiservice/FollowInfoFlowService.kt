/*
 * Retrofit call for one page of recommended users to follow; the relative path resolves against
 * the client's base URL, and scene is passed through unchanged.
 */
package com.pelmevex.app70702.apiservice

import com.pelmevex.app70702.entity.follow.FollowRecommendEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface FollowInfoFlowService {
    @GET("follow/recommend-users")
    fun getRecommendUsers(@Query("page") page: Int,
                          @Query("limit") limit: Int,
                          @Query("scene") scene: Int): Call<BaseEntity<FollowRecommendEntity>>
}
