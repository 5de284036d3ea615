/*
 * Declares Retrofit calls for group chats, blocking users, message lists, nearby users and service
 * accounts. Each method only builds a Call, and nothing is sent until the caller executes or
 * enqueues it. A group is named in three ways: an int gid, a String eid, or an im_group_id. For
 * that reason chatgroup/info and chatgroup/is-forbid are each declared twice, once for each String
 * key. Methods marked @FormUrlEncoded send form fields. requestInviteUser and requestDeleteUser
 * instead post a caller-built Map as the body, so the caller must choose the keys.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.entity.chat.AddGroupCheckEntity;
import com.pelmevex.app70702.entity.chat.CanAddGroupEntity;
import com.pelmevex.app70702.entity.chat.ChatCommentMessageEntity;
import com.pelmevex.app70702.entity.chat.ChatFriendEntity;
import com.pelmevex.app70702.entity.chat.ChatGroupConnectedHomePageEntity;
import com.pelmevex.app70702.entity.chat.ChatInsertBean;
import com.pelmevex.app70702.entity.chat.ChatMessageEntity;
import com.pelmevex.app70702.entity.chat.EnterServiceListEntity;
import com.pelmevex.app70702.entity.chat.GroupCanCreateEntity;
import com.pelmevex.app70702.entity.chat.GroupDetailEntity;
import com.pelmevex.app70702.entity.chat.GroupInfoEntity;
import com.pelmevex.app70702.entity.chat.GroupInformEntity;
import com.pelmevex.app70702.entity.chat.GroupMemberAddEntity;
import com.pelmevex.app70702.entity.chat.GroupMembersEntity;
import com.pelmevex.app70702.entity.chat.GroupPendEntity;
import com.pelmevex.app70702.entity.chat.GroupSelectContactsEntity;
import com.pelmevex.app70702.entity.chat.GroupsEntity;
import com.pelmevex.app70702.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app70702.entity.chat.MyGroupEntity;
import com.pelmevex.app70702.entity.chat.RelateEntity;
import com.pelmevex.app70702.entity.chat.ResultContactsEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.ChatPermissionEntity;
import com.cyrofen.base.entity.chat.RecommendListEntity;
import com.cyrofen.base.entity.chat.service.ServiceDetailEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paging takes several forms: an int page (group lists, members, notices, nearby users), a String
 * or int last_id (message history, the one-to-one chat list), or an int cursor (comment notices).
 * The apply flow is keyed in two ways. requestApplyAdd and getInfoForApply take the group's gid,
 * while requestApplyVerify and requestGroupApplyInfo take an apply_id. Several POST methods, such
 * as groupCanCreate, getadminMessage, clearWalletNotice and deleteLBSInfo, declare no parameters
 * and so send none. getNearByRadarList posts longitude and latitude as Strings, but gender,
 * expirelimit, age and page as ints, which are always present.
 */
public interface ChatService {
    /**
     * 发起群聊
     */
    @FormUrlEncoded
    @POST("chatgroup/create")
    Call<BaseEntity<Void>> requestCreateGroup(@Field("name") String group_name,
                                              @Field("cover") String group_cover,
                                              @Field("desc") String group_describe);

    /**
     * 拉黑用户
     */
    @FormUrlEncoded
    @POST("user/black-add")
    Call<BaseEntity<Void>> black_add(@Field("badman_id") String group_name);

    /**
     * 取消拉黑用户
     */
    @FormUrlEncoded
    @POST("user/black-remove")
    Call<BaseEntity<Void>> black_remove(@Field("badman_id") String group_name);

    /**
     * 获取自己的群聊
     */
    @GET("chatgroup/my-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyGroupList(@Query("page") int page);

    /**
     * 退出群
     */
    @FormUrlEncoded
    @POST("chatgroup/quit")
    Call<BaseEntity<Void>> quitGroup(@Field("gid") int id);

    /**
     * 查看群是否存在
     */
    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> getGroupCheckAllow(@Field("eid") String groupId);

    /**
     * 群待同意
     */
    @FormUrlEncoded
    @POST("chatgroup/create-info")
    Call<BaseEntity<GroupPendEntity.GroupPendData>> getGroupPending(@Field("gid") int id);

    /**
     * 请求选择通讯录
     */

    @GET("user/followers")
    Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> requestChatContacts();

    /**
     * 邀请好友
     */
    @POST("chatgroup/invite-user")
    Call<BaseEntity<GroupMemberAddEntity.DataEntity>> requestInviteUser(@Body Map<String, Object> params);

    /**
     * 获取群详情
     */
    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupDetail(@Field("eid") String groupId);

    /**
     * 分享获取群详情
     */
    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getQfGroupDetail(@Field("im_group_id") String groupId);



    /**
     * 获取群详情 加入群聊信息
     */
    @FormUrlEncoded
    @POST("chatgroup/info-for-apply")
    Call<BaseEntity<GroupInfoEntity.DataEntity>> getInfoForApply(@Field("gid") int groupId);

    /**
     * 加入群聊请求
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-add")
    Call<BaseEntity<Void>> requestApplyAdd(@Field("gid") int groupId, @Field("reason") String reason);

    /**
     * 查询加群请求
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-verify")
    Call<BaseEntity<Void>> requestApplyVerify(@Field("apply_id") int applyId, @Field("type") int type, @Field("reason") String reason);


    /**
     * 根据申请id获取加群申请信息
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-info")
    Call<BaseEntity<AddGroupCheckEntity.DataEntity>> requestGroupApplyInfo(@Field("apply_id") int applyId);

    /**
     * 根据im群id查看群是否存在
     */
    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> getQfImGroupCheckAllow(@Field("im_group_id") String imGroupId);

    /**
     * 查看群资料
     */
    @GET("chatgroup/group-user-list")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> getGroupMembers(@Query("gid") int gid, @Query("page") int page);



    /**
     * 搜索群成员
     */
    @GET("chatgroup/search-user")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> searchGroupMembers(@Query("gid") int gid, @Query("text") String searchText);


    /**
     * 解散群
     */

    @FormUrlEncoded
    @POST("chatgroup/close")
    Call<BaseEntity<Void>> deleteGroup(@Field("gid") int groupId, @Field("type") int type);

    /**
     * 踢人
     */
    @POST("chatgroup/del-user")
    Call<BaseEntity<Void>> requestDeleteUser(@Body Map<String, Object> params);

    /**
     * 群广播
     */
    @FormUrlEncoded
    @POST("chatgroup/group-notice")
    Call<BaseEntity<GroupInformEntity.DataEntity>> requestGroupNotice(@Field("page") int page);

    /**
     * 重建群发布
     */
    @FormUrlEncoded
    @POST("chatgroup/create-again")
    Call<BaseEntity<Void>> requestRreateNewGroup(@Field("gid") int gid, @Field("name") String name, @Field("cover") String cover, @Field("desc") String desc);

    /**
     * 修改群信息
     */
    @FormUrlEncoded
    @POST("chatgroup/modify")
    Call<BaseEntity<Void>> requestGroupModify(@Field("gid") int gid, @Field("name") String name, @Field("cover") String cover, @Field("desc") String desc);

    /**
     * 修改群公告
     */
    @FormUrlEncoded
    @POST("chatgroup/modify-notice")
    Call<BaseEntity<Void>> requestGroupAnnouncement(@Field("gid") int gid, @Field("notice") String notice);

    /**
     * 设置群是否可以在搜索中被搜索到
     */
    @FormUrlEncoded
    @POST("chatgroup/change-search")
    Call<BaseEntity<Void>> requestGroupCanSearch(@Field("gid") int gid, @Field("type") int type);

    /**
     * 可以@的人
     */
    @GET("chatgroup/at-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> requestGroupAtList(@Query("gid") int gid);

    /**
     * 关注用户列表
     */
    @GET("chatgroup/follow-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getFollowUserList(@Query("gid") int gid);



    /**
     * 发起群聊及主页是否可以进入
     */
    @POST("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> groupCanCreate();

    /**
     * 发现搜索群组
     */
    @GET("chatgroup/search")
    Call<BaseEntity<GroupsEntity.GroupsList>> searchGroup(@Query("page") int page, @Query("text") String text);

    /**
     * 默认获取所有群组
     */
    @GET("chatgroup/list")
    Call<BaseEntity<GroupsEntity.GroupsList>> getAllGroupList(@Query("page") int page);

    /**
     * 默认获取自己加入的群组
     */
    @GET("chatgroup/my-all-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getAllMyGroupList();

    /**
     * 通知设置
     */
    @FormUrlEncoded
    @POST("chatgroup/set-ignore")
    Call<BaseEntity<String>> setGroupNotice(@Field("group_id") String groupId, @Field("ignore") int ignore);

    /**
     * 主页关联群聊
     */
    @FormUrlEncoded
    @POST("user/profile-chatgroup")
    Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> homePageLinkToGroupChat(@Field("page") int page);

    /**
     * 主页关联群，聊天界面切换
     */
    @FormUrlEncoded
    @POST("user/profile-chatgroup-switch")
    Call<BaseEntity<RelateEntity.DataBean>> switchProfileChatgroup(@Field("gid") int gid);

    /**
     * 获取推荐消息记录
     */
    @GET("message/service-recommend")
    Call<BaseEntity<List<ChatInsertBean>>> getDailyHistory();

    /**
     * 单聊分页消息历史记录
     * @param type 消息类型
     * @param lastId 最后一个消息的主键id
     */
    @GET("message/list")
    Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> getMessageList(@Query("type") String type , @Query("last_id") String lastId);

    /**
     * 单聊 list
     */
    @GET("message/jiaoyou-message-list")
    Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> getChatFriendList(@Query("last_id") int lastId);

    /**
     * 评论list
     */
    @GET("message/reply-notice-list")
    Call<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> getMessageCommentList(@Query("cursor") int cursor);

    /**
     * 按类型清空消息
     */
    @GET("message/clear")
    Call<BaseEntity<Void>> delMessageList(@Query("type") int type);

    /**
     *  单聊系统消息内置小秘书
     */
    @POST("site/welcome")
    Call<BaseEntity<Void>> getadminMessage();

    /**
     * 单聊list 单项删除
     */
    @GET("message/jiaoyou-message-list-del")
    Call<BaseEntity<Void>> deleteChatFriendList(@Query("last_id") int last_id);

    /**
     * 清除未领取的钱包消息
     */
    @POST("wallet/clear-wallet-notice")
    Call<BaseEntity<Void>> clearWalletNotice();

    /**
     * 获取资讯流流附近的人添加到关注页数据
     */
    @FormUrlEncoded
    @POST("user/near-list")
    Call<BaseEntity<List<InfoFlowNearByPeople>>> getNearByRadarList(@Field("longitude") String longitude, @Field("latitude") String latitude, @Field("gender") int gender
        , @Field("expirelimit") int expirelimit, @Field("age") int age, @Field("page") int page);

    /**
     * 删除保存的用户位置信息
     */
    @POST("user/del-lbs-info")
    Call<BaseEntity<Void>> deleteLBSInfo();

    /**
     * 单聊系统消息内置小秘书 推荐关键词列表
     */
    @GET("service/recommend-list")
    Call<BaseEntity<List<RecommendListEntity.KeyWordEntity>>> getRecommendList(@Query("serviceId") int serviceId);

    /**
     * 单聊系统消息 官方账号详情列表
     */
    @GET("user/service-account-info")
    Call<BaseEntity<ServiceDetailEntity.DataEntity>> getServiceAccountInfo(@Query("serviceId") int serviceId,
                                                                           @Query("page") int page);

    /**
     * 单聊系统消息 官方账号入口列表
     */
    @GET("user/service-account-list")
    Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> enterServiceList();
}
