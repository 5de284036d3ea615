/*
 * Fetches the offline H5 list, the offline package data and the about-us data, each with a
 * parameterless GET whose response is wrapped in BaseEntity.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.init.OfflineH5ListEntity;
import com.pelmevex.app70702.entity.init.OfflinePackEntity;
import com.pelmevex.app70702.entity.my.AboutUsEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface InitService {

    @GET("init/off-line")
    Call<BaseEntity<OfflineH5ListEntity>> initOffline();

    @GET("init/off-line-pack")
    Call<BaseEntity<OfflinePackEntity>> initOfflinePack();

    @GET("init/about")
    Call<BaseEntity<AboutUsEntity>> initAbout();
}
