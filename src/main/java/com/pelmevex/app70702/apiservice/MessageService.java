/*
 * Fetches one page of the daily recommendation list as HomeHotEntity items, with the page number
 * sent as a query parameter.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.home.HomeHotEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageService {

    @GET("message/daily-recommend")
    Call<BaseEntity<List<HomeHotEntity>>> getDailyRecommend(@Query("page") int page);
}
