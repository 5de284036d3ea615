/*
 * Declares the endpoints for a user's home page: the dynamics feed, the classified info list and
 * the profile content, all parsed into module data.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PersonHomeService {


    /**
     * There is no page number here; the request carries last_year and the last side and post ids
     * as longs instead.
     */
    @GET("user/list")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getPersonalDynamics(@Query("uid") int uid, @Query("last_year") String last_year, @Query("last_side_id") long last_side_id, @Query("last_post_id") long last_post_id);

    /**
     * This call and getAuthContent POST their arguments as form fields rather than as query
     * parameters.
     */
    @FormUrlEncoded
    @POST("fenlei/user-infoes")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getUserInfoList(@Field("cursor") String cursor, @Field("user_id") int user_id);

    @FormUrlEncoded
    @POST("user/profile")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getAuthContent(@Field("uid") int uid);

}
