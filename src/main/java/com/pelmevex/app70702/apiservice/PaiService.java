/*
 * Declares the Retrofit endpoints for the posting feature: feeds, post detail, replies, likes,
 * collects, topics, short videos, sharing, nearby lists and publish tag lists. Each method only
 * builds a request; nothing is sent until the caller executes or enqueues the returned Call.
 * Relative paths resolve against the base URL of whichever Retrofit instance creates the service.
 * Most list endpoints parse into the shared ModuleDataEntity.DataEntity inside BaseEntity, so one
 * parsing path serves many screens. Paging uses page numbers, an opaque cursor string, or both.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.VideoRewardEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.entity.pai.PaiParticipateActivityEntity;
import com.pelmevex.app70702.entity.pai.Pai_PublishSuccessEntity;
import com.pelmevex.app70702.entity.pai.Pai_Reply_Parmer_Entity;
import com.pelmevex.app70702.entity.pai.Pai_Upload_Parmer_Entity;
import com.pelmevex.app70702.entity.pai.TopicEntity;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app70702.entity.video.VideoLog;
import com.pelmevex.app70702.entity.video.VideoShareInfoEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaiService {

    @GET("side/index")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getIndex(@Query("type") int type, @Query("page") int page, @Query("cursor") String cursor);

    @GET("side/view")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getPaiDetail(@Query("id") int id, @Query("reply_id") int reply_id);

    /**
     * Overload of the same side/view endpoint. It takes the id as a String and adds cursor,
     * prepare and scenario, while the int version sends only id and reply_id.
     */
    @GET("side/view")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getPaiDetail(@Query("id") String id, @Query("reply_id") int reply_id, @Query("cursor") String cursor, @Query("prepare") int prepare, @Query("scenario") String scenario);

    @GET("side/hot-list")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getWeekorMonthHotList(@Query("page") int page, @Query("type") int type);

    @GET("side/topic-info")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getPaiTagNewList(@Query("page") int page, @Query("topic_id") String topic_id, @Query("tab_id") int tab_id);//部落新帖和精华帖列表

    @GET("side/latest-topics")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getNewTopic(@Query("page") int page);

    @GET("side/hot-user-list")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getHotUserList(@Query("page") int page, @Query("tab_id") int tab_id);

    @GET("side/recommand-topics")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getPai_TopicRank(@Query("page") int page);

    @GET("side/search-topic")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getSearchPaiTopic(@Query("page") int page, @Query("keyword") String keyword);//搜索话题列表

    @GET("side/post-topic-list")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> postChooseTopicList(@Query("page") int page);//拍立得发帖话题列表

    /**
     * The converter on the Retrofit instance serializes the upload parameter object as the request
     * body, not as query or form fields.
     */
    @POST("side/create")
    Call<com.cyrofen.base.entity.BaseEntity<Pai_PublishSuccessEntity.DataEntity>> getPaiPublish(@Body Pai_Upload_Parmer_Entity pai_upload_parmer_entity);//拍立得发帖

    /**
     * Takes the same four parameters as getVideoReplyList but uses a different path,
     * side/reply-list, so the two are not interchangeable.
     */
    @GET("side/reply-list")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getPaiReplyList(@Query("side_id") String side_id, @Query("page") int page, @Query("cursor") String cursor, @Query("reply_id") int reply_id);

    @POST("side/reply")
    Call<com.cyrofen.base.entity.BaseEntity<PaiReplyCallBackEntity>> requestReply(@Body Pai_Reply_Parmer_Entity pai_reply_parmer_entity);

    /**
     * Although this is a POST, reply_id travels in the URL query string, not in a form or JSON
     * body. The like, collect, follow and delete calls below work the same way.
     */
    @POST("side/delete-reply")
    Call<com.cyrofen.base.entity.BaseEntity<Void>> requestDeleteReply(@Query("reply_id") int reply_id);

    @POST("side/like")
    Call<com.cyrofen.base.entity.BaseEntity<Void>> requestPaiLike(@Query("side_id") String side_id, @Query("force") int force, @Query("position") int position);

    @GET("side/like-user-list")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> requestPaiLikeParticipateList(@Query("page") int page, @Query("side_id") String side_id);//点赞用户列表

    @POST("side/collect")
    Call<com.cyrofen.base.entity.BaseEntity<Void>> requestPaiCollect(@Query("side_id") String side_id);

    /**
     * The Java parameter is named side_id, but its value is sent under the query key topic_id.
     */
    @POST("side/follow-topic")
    Call<com.cyrofen.base.entity.BaseEntity<Void>> requestPaiTopicFollow(@Query("topic_id") String side_id);

    /**
     * Unlike the other side_id parameters in this interface, this one is an int, so callers
     * holding a String id must convert it first.
     */
    @POST("side/delete")
    Call<com.cyrofen.base.entity.BaseEntity<Void>> requestPaiDelete(@Query("side_id") int side_id);

    @GET("side/my-followed-topics")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getMyFollowTopic(@Query("page") int page);

    @GET("side/my-created-topics")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getMyTopic(@Query("page") int page);

    /**
     * Returns a plain list of participant entities rather than the module data wrapper, and takes
     * page as a String.
     */
    @GET("side/topic-user-list")
    Call<com.cyrofen.base.entity.BaseEntity<List<PaiParticipateActivityEntity>>> requestPaiParticipateList(@Query("topic_id") String topic_id, @Query("page") String page);

    @GET("side/video-list")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getShortVideoList(@Query("page") String page, @Query("type") int type, @Query("new_post_id") int new_post_id);

    /**
     * Sends six query parameters; a null first_target_id or cursor is left out of the URL.
     */
    @GET("side/small-videos")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getVideoDetail(@Query("mode") int mode, @Query("first_target_type") int first_target_type,
                                                                                     @Query("first_target_id") String first_target_id, @Query("first_relate_id") int first_relate_id,
                                                                                     @Query("page") int page, @Query("cursor") String cursor);

    /**
     * Uses the site/ prefix rather than side/, so it reaches a different path group on the same
     * base URL.
     */
    @GET("site/share-info")
    Call<com.cyrofen.base.entity.BaseEntity<VideoShareInfoEntity>> shareInfo(@Query("target_type") int target_type, @Query("target_id") int target_id, @Query("scenario") String scenario);

    @GET("side/replies")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getVideoReplyList(@Query("side_id") String side_id, @Query("page") int page, @Query("cursor") String cursor, @Query("reply_id") int reply_id);

    /**
     * The method name matches its VideoLog body type. It returns BaseEntity of ModuleDataEntity
     * itself, not of its DataEntity.
     */
    @POST("side/small-video-counts")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity>> VideoLog(@Body VideoLog videoLog);

    /**
     * Calls the same reward/user-info endpoint as the one-argument
     * RewardApiService.getRewardUserInfo, but parses the result into VideoRewardEntity.
     */
    @GET("reward/user-info")
    Call<com.cyrofen.base.entity.BaseEntity<VideoRewardEntity>> reward(@Query("uid") int uid);


    /**
     * Coordinates are strings and are sent exactly as the caller formatted them.
     */
    @GET("side/near-side-list")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>> getNearDynamicList(@Query("side_id") int side_id, @Query("page") int page,
                                                                                           @Query("latitude") String latitude, @Query("longitude") String longitude);

    /**
     * Arguments bind by position, so callers must pass longitude before latitude here, the reverse
     * of getNearDynamicList.
     */
    @GET("side/near-user-list")
    Call<com.cyrofen.base.entity.BaseEntity<ModuleDataEntity.DataEntity>>  getNearByList(@Query("longitude") String longitude,
                                                                                  @Query("latitude") String latitude, @Query("gender") int gender,
                                                                                  @Query("expirelimit") int expirelimit, @Query("age") int age, @Query("page") int page);



    /**
     * Takes no parameters and expects the data to be a list of TopicEntity.DataEntity. The short
     * BaseEntity name is the same imported class used in full elsewhere.
     */
    @GET("side/publish-tag-list")
    Call<BaseEntity<List<TopicEntity.DataEntity>>> getHotTopic();
}
