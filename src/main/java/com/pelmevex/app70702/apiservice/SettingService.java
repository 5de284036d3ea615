/*
 * Declares one endpoint that fetches the user center screen as module data and takes no
 * parameters.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SettingService {

    @GET("user/center")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserCenter();
}
