/*
 * Declares the endpoints behind the meet feature: recommendation lists with and without ad slots,
 * nearby people, greeting lists, location-based notices, choices and greetings. Each method
 * returns a Retrofit Call that the caller runs itself, and each response is wrapped in BaseEntity.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.NoticeEntity;
import com.pelmevex.app70702.entity.pai.PaiChatEntity;
import com.pelmevex.app70702.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app70702.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app70702.entity.pai.PaiFriendRecommendAdEntity;
import com.pelmevex.app70702.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app70702.entity.pai.PaiHiEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getPaiMeetList pages with both page and last_user_id, while getPaiMeetListAgain calls a separate
 * path keyed only by page. requestPaiChoice sends its four ints as form fields. requestPaiHi is
 * also a POST, but it puts uid and notifytext_id in the query string. getNoticeList takes its
 * coordinates as strings, so their format goes to the server unchanged.
 */
public interface MeetService {

    /**
     * 推荐的跟眼缘（含广告位置）
     */
    @GET("meet/recommend-ad")
    Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> getPaiFriendAdList();


    /**
     * 推荐的跟眼缘
     */
    @GET("meet/list")
    Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> getPaiFriendList(@Query("page") int page, @Query("gender") int gender, @Query("is_recommend") int is_recommend);

    /**
     * 附近的人
     */
    @GET("meet/view")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getPaiMeetList(@Query("page") int page, @Query("last_user_id") int last_user_id);

    /**
     * 附近的人
     */
    @GET("meet/view-again")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getPaiMeetListAgain(@Query("page") int page);

    /**
     * 打招呼列表
     */
    @GET("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getPaiHiList(@Query("uid") int uid);

    /**
     * 附近的列表数据
     *
     * @param longitude 经度
     * @param latitude  纬度
     */
    @GET("meet/notice")
    Call<BaseEntity<NoticeEntity.NoticeEntityData>> getNoticeList(@Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * 选择
     */
    @FormUrlEncoded
    @POST("meet/choice")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> requestPaiChoice(@Field("user_id") int user_id, @Field("type") int type, @Field("times") int times, @Field("position") int position);

    /**
     * 打招呼
     */
    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> requestPaiHi(@Query("uid") int uid, @Query("notifytext_id") int notifytext_id);

}
