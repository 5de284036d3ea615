/*
 * Retrofit endpoints for search: fetching the ranked top searches, fetching related suggestions
 * for a keyword and feed id, and reporting a searched keyword. Each returns a Call that the caller
 * must enqueue or execute.
 */
package com.pelmevex.app70702.powerfusearch

import com.pelmevex.app70702.powerfusearch.entity.InfoFlowTopSearchEntity
import com.cyrofen.base.entity.BaseEntity

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PowerfulSearchService {
    @GET("search/rank")
    fun getTopSearchData(): Call<BaseEntity<InfoFlowTopSearchEntity>>

    @GET("search/relate-search")
    fun getSearchRecommendData(
        @Query("keyword") keyword: String?,
        @Query("feed_id") feed_id: Int,
    ): Call<BaseEntity<List<String>>>

    @GET("search/stats")
    fun searchStats(@Query("keyword") keyword: String): Call<BaseEntity<Any>>
}
