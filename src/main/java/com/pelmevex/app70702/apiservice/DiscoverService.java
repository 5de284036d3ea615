/*
 * Declares two discover calls: one fetches the default recommended module data, and one logs an
 * action code against an item id.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * getLogDiscover returns a raw BaseEntity, so it has no typed payload to read.
 */
public interface DiscoverService {
    /**
     * 获取发现默认推荐
     */
    @GET("site/discover")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDiscoverList();

    /**
     * 发现默认推荐阅读点赞统计
     */
    @GET("log/discover")
    Call<BaseEntity> getLogDiscover(@Query("id") int id, @Query("action") int action);


}
