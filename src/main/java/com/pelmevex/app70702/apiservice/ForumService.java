/*
 * Declares Retrofit calls for forum lists, thread detail, posting and replying, likes and
 * collections, the publish workflow, and view or reply reward tasks. Most methods return a Call.
 * publishInitRx and both publishInfoRx overloads return an RxJava Flowable for the same paths as
 * publishInit and publishInfo. PublishForumPageData comes back from publish/info and goes out as
 * the body of publish/add and publish/preview, so a loaded publish page can be edited and posted
 * again. Forum info, anonymous check, new thread, reply and custom reply post an untyped Map, so
 * the caller decides the keys.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.forum.CheckAnonymous;
import com.pelmevex.app70702.entity.forum.CustomReplyEntity;
import com.pelmevex.app70702.entity.forum.ForumInitEntity;
import com.pelmevex.app70702.entity.forum.PostData;
import com.pelmevex.app70702.entity.forum.PreviewConfigResult;
import com.pelmevex.app70702.entity.forum.ResultAllForumEntity;
import com.pelmevex.app70702.entity.forum.ResultPublishForumEntity;
import com.pelmevex.app70702.entity.forum.SubForumEntity;
import com.pelmevex.app70702.entity.forum.TaskReplyInfo;
import com.pelmevex.app70702.entity.forum.ThumbsUpEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.entity.my.PublishFailDraftResponse;
import com.pelmevex.app70702.newforum.entity.ForumItemEntity;
import com.pelmevex.app70702.newforum.entity.ForumPublishResultData;
import com.pelmevex.app70702.newforum.entity.PreviewForumResultData;
import com.pelmevex.app70702.newforum.entity.PublishForumPageData;
import com.pelmevex.app70702.newforum.entity.PublishInitConfig;
import com.cyrofen.base.entity.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ForumService {
    /**
     * 获取论坛列表数据
     */
    @GET("forum/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumIndex(@Query("tabid") int tabid, @Query("page") int page);

    /**
     * 获取单个论坛列表数据
     */
    @GET("forum/forum-index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlateIndex(
            @Query("page") int page,
            @Query("typeid") int forumtype,
            @Query("fid") String fid,
            @Query("tabid") int tabid,
            @Query("sortid") int sortid,
            @Query("sortinfo") String sortinfo
            );

    /**
     * 论坛搜索
     */
    @GET("publish/search-thread")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> searchThread(@Query("keyword") String keyword, @Query("me") int me, @Query("page") int page, @Query("cursor") String cursor);

    /**
     * 获取帖子详情
     */
    @GET("wap/view-thread-advance")
    Call<BaseEntity<PostData>> getWebString(@HeaderMap Map<String, String> headers, @Query("tid") String tid, @Query("page") int page, @Query("isSeeMaster") int isSeeMaster,
                                            @Query("replyOrder") int replyOrder, @Query("supportOrder") int supportOrder, @Query("isAdmin") int isAdmin
            , @Query("viewpid") String viewpid, @Query("clean") int clean);

    /**
     * 获取帖子详情点赞列表
     */
    @GET("forum/recommend-result")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getLikeList(@Query("tid") int tid, @Query("page") int page);

    /**
     * 论坛列表收藏
     */
    @POST("forum/collect-forum")
    Call<BaseEntity<Void>> getFAVER_FORUM(@Query("fid") String fId, @Query("is_collect") int isCollect);

    /**
     * 获取论坛初始数据，权限和信息
     */
    @POST("forum/get-forum")
    Call<BaseEntity<ForumInitEntity.DataEntity>> getForumInfo(@Body Map params);

    /**
     * 获取论坛匿名相关数据
     */
    @POST("forum/check-anonymous")
    Call<BaseEntity<CheckAnonymous>> getHasOpenAnonymous(@Body Map params);

    /**
     * 请求所有论坛
     */
    @GET("forum/forums")
    Call<BaseEntity<ResultAllForumEntity.DataEntity>> request_all_forums(@Query("id") int id, @Query("type") int type);

    /**
     * 论坛发新帖（新版）
     */
    @POST("forum/post-new-thread")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> requestNewPublishForum(@Body Map params);

    /**
     * 论坛回复
     */
    @POST("forum/reply-thread")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> requestReplyThread(@Body Map params);

    /**
     * 论坛帖子点赞
     */
    @POST("forum/ping-thread")
    Call<BaseEntity<ThumbsUpEntity>> requestPingForum(@Query("type") int type, @Query("touid") String touid, @Query("tid") String tid, @Query("threadtitle") String threadtitle, @Query("position") int position);

    /**
     * 论坛收藏
     */
    @POST("forum/collect-thread")
    Call<BaseEntity<Void>> requestCollectThread(@Query("tid") int tid, @Query("is_collect") int isCollect);

    /**
     * 获取子论坛
     */
    @GET("forum/sub-forums")
    Call<BaseEntity<List<SubForumEntity>>> request_sub_forums(@Query("fid") String fid, @Query("page") String page);

    /**
     * 查询我的发布列表
     */
    @GET("publish/info")
    Call<BaseEntity<PublishForumPageData>> publishInfo(@Query("target_type") int target_type, @Query("target_id") int target_id);

    /**
     * 我的发布失败列表
     */
    @GET("publish/fail-list")
    Call<BaseEntity<PublishFailDraftResponse>> failList(@Query("page") int page);

    /**
     * 常见回复
     */
    @POST
    Call<BaseEntity<CustomReplyEntity>> requestCustomReply(@Url String url, @Body Map params);

    /**
     * 删除我的发布
     */
    @POST("forum/delete-my-thread")
    Call<BaseEntity<Void>> deleteMyThread(@Query("tid") String tid, @Query("fid") String fid);

    /**
     * 我的发布 信息初始化
     */
    @GET("publish/init")
    Call<BaseEntity<PublishInitConfig>> publishInit(@Query("fid") int fid);

    /**
     * 我的发布 信息初始化 rxjava
     */
    @GET("publish/init")
    Flowable<BaseEntity<PublishInitConfig>> publishInitRx(@Query("fid") int fid);

    /**
     * 发布数据
     */
    @POST("publish/add")
    Call<BaseEntity<ForumPublishResultData>> addForum(@Body PublishForumPageData publishForumPageData);

    /**
     * 预览帖子
     */
    @POST("publish/preview")
    Call<BaseEntity<PreviewForumResultData>> previewForum(@Body PublishForumPageData publishForumPageData);

    /**
     * 浏览数统计上报
     */
    @FormUrlEncoded
    @POST("encourage/view-counts")
    Call<BaseEntity<String>> viewCounts(@Field("data") String data);

    /**
     * 用户提交任务完成程序
     */
    @FormUrlEncoded
    @POST("encourage/task-view-complete")
    Call<BaseEntity<TaskReplyInfo>> taskViewComplete(@Field("circle") int circle,@Field("tid") int tid);

    /**
     * 获取浏览任务设置
     */
    @GET("encourage/task-view-info")
    Call<BaseEntity<PreviewConfigResult>> taskViewSetting();

    /**
     * 获取回帖任务信息
     */
    @GET("encourage/task-reply-info")
    Call<BaseEntity<TaskReplyInfo>> taskInfo();

    /**
     * 回帖任务
     */
    @POST("encourage/reply-thread-task")
    Call<BaseEntity<TaskReplyInfo>> replyThreadTask();

    /**
     *  我的发布 信息 rxjava
     */
    @GET("publish/info")
    Flowable<BaseEntity<PublishForumPageData>> publishInfoRx(@Query("publish_id") int publishId);

    /**
     * rxjava 查询我的发布列表
     */
    @GET("publish/info")
    Flowable<BaseEntity<PublishForumPageData>> publishInfoRx(@Query("target_type") int target_type, @Query("target_id") int target_id);

    /**
     * 商品组件数据获取
     */
    @GET("publish/goods-list")
    Call<BaseEntity<List<ForumItemEntity>>> getGoodsList(@Query("keywords") String keywords, @Query("page") int page);

    /**
     * 我的发布-视频审核不通过发起退款请求
     */
    @FormUrlEncoded
    @POST("publish/refund")
    Call<BaseEntity<String>> refund(@Field("publish_id") int publish_id);
}
