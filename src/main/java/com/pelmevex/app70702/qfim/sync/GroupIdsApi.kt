/*
 * Retrofit endpoint that sends group ids as repeated "huanxin_group_ids[]" query parameters and
 * returns a wrapped GroupIdsEntity.
 */
package com.pelmevex.app70702.qfim.sync

import com.pelmevex.app70702.qfim.entity.GroupIdsEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GroupIdsApi {
    @GET("chatgroup/im-group-ids")
    fun fetchGroupIds(
        @Query("huanxin_group_ids[]") ids: Array<String>
    ): Call<BaseEntity<GroupIdsEntity>>
}
