/*
 * Declares the tribe endpoints: joining an activity, listing its users, viewing an item, the tribe
 * index, activity lists, the caller's tribe status and a rank list. All of them use query
 * parameters only.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.MyTribeStatusEntity;
import com.pelmevex.app70702.entity.ZhiBuResponseEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TribeService {

    /**
     * Joining is done with a GET, so the action is carried entirely in the activity_id query
     * parameter.
     */
    @GET("tribe/activity-join")
    Call<com.cyrofen.base.entity.BaseEntity<String>> join(@Query("activity_id") String activity_id);

    @GET("tribe/activity-user-list")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> userList(@Query("activity_id") String activity_id, @Query("page") int page);

    @GET("tribe/view")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> view(@Query("side_id") String side_id);

    @GET("tribe/index")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> index(@Query("tribe_id") int tribe_id, @Query("subject_id") String subject_id, @Query("page") String page, @Query("cursor") String cursor);

    /**
     * Served from home/activities, outside the tribe/ path group. Every parameter is a String, and
     * Retrofit leaves out any that are null.
     */
    @GET("home/activities")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> list(@Query("tribe_id") String tribe_id, @Query("cate_id") String cate_id, @Query("me") String me, @Query("page") String page);

    @GET("tribe/my-tribe-status")
    Call<com.cyrofen.base.entity.BaseEntity<MyTribeStatusEntity>> getMyTribeStatus();

    /**
     * The page size is sent with the camel-case key perPage, unlike the snake_case keys elsewhere.
     */
    @GET("tribe/rank")
    Call<com.cyrofen.base.entity.BaseEntity<ZhiBuResponseEntity>> getRank(@Query("name") String name, @Query("page") int page, @Query("perPage") int perPage);
}
