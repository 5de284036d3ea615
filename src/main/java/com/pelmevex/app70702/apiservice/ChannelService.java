/*
 * Declares Retrofit GET calls for channel content, both returning a ChannelModuleEntity inside
 * BaseEntity and both passing city and area_code as query parameters.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.ChannelModuleEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChannelService {
    @GET("home/channel")
    Call<BaseEntity<ChannelModuleEntity>> getChannelData(@Query("cid") String cid, @Query("city") String city, @Query("area_code") String area_code);

    /**
     * The int parameters are always sent, while Retrofit leaves out a String query such as city
     * whose value is null.
     */
    @GET("home/tab-data")
    Call<BaseEntity<ChannelModuleEntity>> getChannelData2(@Query("tab_id") int tab_id, @Query("channel_id") int channel_id, @Query("page") int page,
                                                          @Query("cursor") int cursor, @Query("city") String city, @Query("area_code") String area_code);
}
