/*
 * Declares three reward calls: a paged reward list, one user's reward info, and submitting a
 * reward.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.forum.RankInfoEntity;
import com.pelmevex.app70702.entity.reward.RewardInfoEntity;
import com.pelmevex.app70702.entity.reward.RewardResultEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 打赏Api
 */

public interface RewardApiService {



    /**
     * getRewardUserInfo is overloaded across two endpoints. This three-argument version hits
     * reward/reward-list and returns RankInfoEntity; the one-argument version hits
     * reward/user-info.
     */
    @GET("reward/reward-list")
    Call<com.cyrofen.base.entity.BaseEntity<RankInfoEntity>> getRewardUserInfo(@Query("type") int type, @Query("id") String id, @Query("page") int page);

    @GET("reward/user-info")
    Call<com.cyrofen.base.entity.BaseEntity<RewardInfoEntity>> getRewardUserInfo(@Query("uid") int uid);

    /**
     * Sent form-encoded. gold is a float written in its string form, so 1.5f goes out as gold=1.5.
     */
    @FormUrlEncoded
    @POST("reward/reward")
    Call<com.cyrofen.base.entity.BaseEntity<RewardResultEntity>> doReward(@Field("rewardtype") int rewardtype, @Field("targetid") int targetid,
                                                             @Field("targettype") int targettype, @Field("targetlink") String targetlink, @Field("targetsource") int targetsource,
                                                             @Field("touid") int touid, @Field("gold") float gold, @Field("desc") String desc);



}
