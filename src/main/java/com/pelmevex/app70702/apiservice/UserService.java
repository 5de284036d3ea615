/*
 * Declares the Retrofit endpoints for user-profile data, following and fans, privacy and chat
 * settings, verification, gifts, the dating profile and red envelopes. Each method returns a Call
 * whose response body is a BaseEntity wrapping the typed payload. Nothing is sent until the caller
 * executes or enqueues that Call. Paths are relative, so Retrofit resolves them against the base
 * URL of the instance that creates the implementation. Some endpoints are shared by two methods
 * with different parameters: user/follow, auth/list and meet/edit.
 */
package com.pelmevex.app70702.apiservice;

import com.pelmevex.app70702.base.retrofit.BaseListEntity;
import com.pelmevex.app70702.entity.ForbidEntity;
import com.pelmevex.app70702.entity.MyFriendsEntity;
import com.pelmevex.app70702.entity.SettingPrivacyEntity;
import com.pelmevex.app70702.entity.chat.CheckChatPrivacyEntity;
import com.pelmevex.app70702.entity.chat.ContactsDetailEntity;
import com.pelmevex.app70702.entity.gift.GiftCashDetailEntity;
import com.pelmevex.app70702.entity.gift.GiftCashEntity;
import com.pelmevex.app70702.entity.gift.GiftIncomeEntity;
import com.pelmevex.app70702.entity.gift.GiftListEntity;
import com.pelmevex.app70702.entity.gift.GiftReceiveEntity;
import com.pelmevex.app70702.entity.gift.GiftSendEntity;
import com.pelmevex.app70702.entity.gift.HotListEntity;
import com.pelmevex.app70702.entity.gold.ResultGoldLevelEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.entity.login.UserDefaultAvatarEntity;
import com.pelmevex.app70702.entity.my.AuthInfoEntity;
import com.pelmevex.app70702.entity.my.BlackListEntity;
import com.pelmevex.app70702.entity.my.CompanyActivityEntity;
import com.pelmevex.app70702.entity.my.EnvelopeDetail;
import com.pelmevex.app70702.entity.my.FaceAuthResultEntity;
import com.pelmevex.app70702.entity.my.LinkedPhoneEntity;
import com.pelmevex.app70702.entity.my.MakeFriendsData;
import com.pelmevex.app70702.entity.my.NewMyPublishOrReplyEntity;
import com.pelmevex.app70702.entity.my.PhotoBackEntity;
import com.pelmevex.app70702.entity.my.PrivateStatusEntity;
import com.pelmevex.app70702.entity.my.ProfileEntity;
import com.pelmevex.app70702.entity.my.RedPacketListEntity;
import com.pelmevex.app70702.entity.my.ResultUploadAvatarEntity;
import com.pelmevex.app70702.entity.my.ResultUserDynamicEntity;
import com.pelmevex.app70702.entity.my.SelectContactsEntity;
import com.pelmevex.app70702.entity.my.SettingEMChatEntity;
import com.pelmevex.app70702.entity.my.TagsData;
import com.pelmevex.app70702.entity.pai.UserAlbumEntity;
import com.pelmevex.app70702.entity.wallet.PrivilegesPayPriceEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.chat.service.ServiceNoticeStatusEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {

    /**
     * Sends the gender as an int query parameter on a GET. The data type is the nested Data of
     * UserDefaultAvatarEntity, not the outer entity.
     */
    @GET("init/avatar")
    Call<BaseEntity<UserDefaultAvatarEntity.Data>> defaultAvatar(@Query("gender") int gender);

    /**
     * 个人中心
     *
     * @param uid
     * @return
     */
    @GET("user/profile")
    Call<BaseEntity<CompanyActivityEntity.DataEntity>> userinfo(@Query("uid") String uid);

    /**
     * 个人中心论坛
     *
     * @param last_id
     * @param uid
     * @return
     */
    @GET("user/list")
    Call<BaseEntity<ResultUserDynamicEntity>> userforumList(@Query("page") String last_id, @Query("uid") String uid,
                                                            @Query("last_side_id") long rid, @Query("last_post_id") long last_post_id,
                                                            @Query("last_year") String last_year);

    /**
     * Sends both values as query strings on a GET. The payload type is Void, so the caller only
     * learns success or failure from the BaseEntity wrapper.
     */
    @GET("user/toggle-attaches")
    Call<BaseEntity<Void>> getCompanyAlbum(@Query("sort") String sort, @Query("attaches") String attaches);

    /**
     * Takes no parameters, so the server must identify the user from the request itself. The reply
     * is a flat list of ContactsEntity items with no paging argument.
     */
    @GET("user/contacts")
    Call<BaseEntity<List<SelectContactsEntity.ContactsEntity>>> getContacts();

    /**
     * 我的论坛
     *
     * @param last_id
     * @param tabid
     * @return
     */
    @GET("user/my-threads")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> publishforum(@Query("tabid") int tabid, @Query("page") int last_id);

    /**
     * 我的论坛
     *
     * @param last_id
     * @param tabid
     * @return
     */
    @GET("user/my-sides")
    Call<BaseEntity<NewMyPublishOrReplyEntity>> myPaipublish(@Query("tab_id") int tabid, @Query("page") int last_id);

    /**
     * 我的好友
     *
     * @param tab_id
     * @param page
     * @return
     */
    @GET("user/my-friends")
    Call<BaseEntity<MyFriendsEntity>> myfriends(@Query("tab_id") int tab_id, @Query("page") int page);

    /**
     * 实名人脸认证
     */
    @FormUrlEncoded
    @POST("user/face-auth")
    Call<BaseEntity<LinkedPhoneEntity>> faceAuth(@Field("name") String name, @Field("number") String number, @Field("action") int action, @Field("video") String base64);

    /**
     * Posts the same "name" and "number" fields as faceAuth, but without the action and video
     * fields. It reuses LinkedPhoneEntity as the reply type.
     */
    @FormUrlEncoded
    @POST("user/face-auth-phone")
    Call<BaseEntity<LinkedPhoneEntity>> faceLinkedPhone(@Field("name") String name, @Field("number") String number);

    /**
     * need_phone is an int flag sent in the query string. The result is read from
     * FaceAuthResultEntity.
     */
    @GET("user/face-auth-status")
    Call<BaseEntity<FaceAuthResultEntity>> faceResult(@Query("need_phone") int needPhone);

    /**
     * 关注/取消关注用户
     */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Field("follower_id") String followerId, @Field("follow") int follow);

    /**
     * 批量关注/取消关注用户
     */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUsers(@Field("follower_id") String followerId, @Field("follower_ids") String followerIds, @Field("follow") int follow);

    /**
     * Despite the method name, this is a plain GET of user/view for the given id. It returns the
     * full UserDataEntity, and the caller has to inspect that record itself.
     */
    @GET("user/view")
    Call<BaseEntity<UserDataEntity>> isBindPhone(@Query("id") int uid);

    @POST("user/is-forbid")
    Call<BaseEntity<ForbidEntity>> isForbid(@Query("type") String type);

    /**
     * 移除粉丝: the user (uid) drops fansId from their fans; type 2 is the home page's remove.
     */
    @FormUrlEncoded
    @POST("user/remove-fans")
    Call<BaseEntity<String>> removeFans(@Field("uid") String uid, @Field("type") int type, @Field("fans_id") int fansId);

    /**
     * 个人中心-黑名单列表
     *
     * @param page
     * @return
     */
    @GET("user/black-list")
    Call<BaseEntity<List<BlackListEntity.BadMan>>> blackList(@Query("page") int page);

    /**
     * 认证列表
     *
     * @return
     */
    @GET("auth/list")
    Call<BaseEntity<AuthInfoEntity>> authList(@Query("type") int type);

    /**
     * Same path as authList plus a "permission" query. Retrofit drops null query values, so
     * passing null for permission yields exactly the authList request.
     */
    @GET("auth/list")
    Call<BaseEntity<AuthInfoEntity>> authLiveList(@Query("type") int type, @Query("permission") String permission);

    /**
     * 切换认证标签
     *
     * @return
     */
    @FormUrlEncoded
    @POST("auth/tag-switch")
    Call<BaseEntity<Integer>> tagSwitch(@Field("group_id") int groupId);

    /**
     * 更新用户信息
     *
     * @param prarms
     * @return
     */
    @POST("user/update")
    Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> userRemoteAvatar(@Body Map<String, Object> prarms);

    /**
     * 消息提醒设置列表
     *
     * @return
     */
    @GET("message/alert-list")
    Call<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>> settingEMChatList();

    /**
     * 修改消息提醒设置
     *
     * @return
     */
    @FormUrlEncoded
    @POST("message/alert-change")
    Call<BaseEntity<SettingEMChatEntity>> changeSettingEMCha(@Field("item") int item, @Field("is_ignore") int is_ignore);

    /**
     * 切换背景
     *
     * @return String
     */
    @FormUrlEncoded
    @POST("user/select-cover")
    Call<BaseEntity<String>> changebg(@Field("id") String id);

    /**
     * 删除账号
     */
    @POST("user/logoff")
    Call<BaseEntity<BaseEntity<Void>>> logout();

    /**
     * 删除账号前的检查
     */
    @FormUrlEncoded
    @POST("user/profile-judge")
    Call<BaseEntity<ProfileEntity.DataEntity>> profileJudge(@Field("uid") int uid);

    /**
     * 隐私设置
     */
    @FormUrlEncoded
    @POST("user/privacy-set")
    Call<BaseEntity<SettingPrivacyEntity.Data>> homePagePrivateInfo(@Field("type") int type, @Field("val") int isDownLoad);

    /**
     * 服务号消息提示开关
     *
     * @param serviceId
     * @return
     */
    @FormUrlEncoded
    @POST("user/change-service-notice-status")
    Call<BaseEntity<ServiceNoticeStatusEntity.DataEntity>> serviceNotice(@Field("serviceId") int serviceId);

    /**
     * 聊天权限设置
     *
     * @param isDownLoad
     * @return
     */
    @FormUrlEncoded
    @POST("message/chat-permissions-set")
    Call<BaseEntity<SettingPrivacyEntity.Data>> setChatPrivateInfo(@Field("val") int isDownLoad);

    /**
     * 交友隐私设置
     *
     * @param val
     * @return Data
     */
    @FormUrlEncoded
    @POST("user/meet-privacy-set")
    Call<BaseEntity<SettingPrivacyEntity.Data>> setPrivateInfo(@Field("val") int val);

    /**
     * 获取隐私设置
     *
     * @return Data
     */
    @GET("user/privacy-list")
    Call<BaseEntity<PrivateStatusEntity.Data>> getPrivateInfo();

    /**
     * 修改备注名称
     *
     * @param target_id 目标id
     * @param back_name 备注
     * @return
     */
    @FormUrlEncoded
    @POST("user/change-show-name")
    Call<BaseEntity<String>> setBakName(@Field("u_id") int target_id, @Field("show_name") String back_name);

    /**
     * 检查单人/多人 聊天权限 等
     *
     * @param ids
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("message/chat-privacy-check")
    Call<BaseEntity<CheckChatPrivacyEntity.DataBean>> checkChatPrivacy(@Field("user_ids") List<String> ids, @Field("is_radio") int type);

    /**
     * 礼物列表
     */
    @GET("side/gift-list")
    Call<BaseEntity<GiftListEntity.DataEntity>> giftList(@Query("type") int type, @Query("target_id") int post_id, @Query("page") int page);

    /**
     * 收到的礼物
     */
    @GET("user/mygift-receive")
    Call<BaseEntity<GiftReceiveEntity.DataEntity>> giftReceive(@Query("page") int page);


    /**
     * 送出的礼物
     */
    @GET("user/mygift-send")
    Call<BaseEntity<GiftSendEntity.DataEntity>> giftSend(@Query("page") int page);


    /**
     * 热门榜单
     */
    @GET("user/hot-list")
    Call<BaseEntity<HotListEntity.DataEntity>> hotList(@Query("type") int type, @Query("uid") int uid, @Query("page") int page);

    /**
     * 设置打赏文案
     */
    @FormUrlEncoded
    @POST("user/set-reward-text")
    Call<BaseEntity<String>> settingRewardTitle(@Field("text") String text);

    /**
     * 注册环信账号
     */
    @POST("user/register-easemob")
    Call<BaseEntity<String>> registerEasemob();

    /**
     * 红包列表
     */
    @FormUrlEncoded
    @POST("evnelope/user-evnelope")
    Call<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>> redPacketList(@Field("page") int page);

    /**
     * 用户相册
     */
    @GET("user/gallery")
    Call<BaseEntity<List<UserAlbumEntity.DataEntity>>> gallery(@Query("uid") int uid, @Query("last_id") int last_id);

    /**
     * 获取会员价格
     *
     * @return
     */
    @GET("meet/vip-shop-view")
    Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>> privilegesPrice();

    /**
     * 编辑交友资料
     *
     * @return
     */
    @POST("meet/edit")
    Call<BaseEntity<PhotoBackEntity.DataEntity>> editInfo(@Body Map<String, Object> params);

    /**
     * 修改交友昵称: the dating profile's edit with only the dating name.
     */
    @FormUrlEncoded
    @POST("meet/edit")
    Call<BaseEntity<Object>> updateDatingNickname(@Field("nickname") String nickname);

    /**
     * 交友标签列表
     *
     * @return
     */
    @GET("meet/tag-list")
    Call<BaseEntity<List<TagsData>>> tagsInfo();

    /**
     * The map is serialized by the converter configured on the Retrofit instance, so its keys must
     * match what evnelope/consume-v2 expects. The reply type is the same EnvelopeDetail that skin
     * returns.
     */
    @POST("evnelope/consume-v2")
    Call<BaseEntity<EnvelopeDetail>> openRedPacket(@Body Map<String, Object> params);

    /**
     * Both ids are sent as int query parameters on a GET. The reply shares the EnvelopeDetail type
     * with openRedPacket.
     */
    @GET("evnelope/skin")
    Call<BaseEntity<EnvelopeDetail>> skin(@Query("envelope_id") int envelope_id, @Query("user_envelope_id") int user_envelope_id);

    /**
     * Form-posts the user envelope id together with the code string. Only a String payload comes
     * back.
     */
    @FormUrlEncoded
    @POST("evnelope/confirm-receive")
    Call<BaseEntity<String>> checkRealCode(@Field("user_envelope_id") int user_envelope_id, @Field("code") String code);

    /**
     * Unlike most list calls here, the payload is wrapped in BaseListEntity around
     * ContactsDetailEntity. keyword and page are plain query strings.
     */
    @GET("user/search-list")
    Call<BaseEntity<BaseListEntity<ContactsDetailEntity>>> searchUserLister(@Query("keyword") String keyword, @Query("page") int page);

    /**
     * All tag ids travel in one form field, so the caller must pack several ids into that single
     * string itself.
     */
    @FormUrlEncoded
    @POST("meet/set-tag")
    Call<BaseEntity<String>> setTags(@Field("tags_id") String tagsId);

    /**
     * The uid argument goes out as "user_id". The reply is a MakeFriendsData record.
     */
    @GET("user/jiaoyou-info")
    Call<BaseEntity<MakeFriendsData>> userJiaoyouInfo(@Query("user_id") int uid);

    @POST("user/gold-level")
    Call<BaseEntity<ResultGoldLevelEntity.GoldLevelEntity>> goldLevel(@Body Map<String, Object> params);

    /**
     * 礼物兑换记录
     */
    @GET("gift/convert-list")
    Call<BaseEntity<GiftCashDetailEntity.DataEntity>> giftConvertList(@Query("type") int type, @Query("page") int page);

    /**
     * 兑换金额准备页
     */
    @GET("gift/convert-index")
    Call<BaseEntity<GiftIncomeEntity.DataEntity>> giftConvertIndex();

    /**
     * 礼物兑换
     */
    @FormUrlEncoded
    @POST("gift/convert")
    Call<BaseEntity<GiftCashEntity.DataEntity>> giftConvert(@Field("type") int type);
}
