/*
 * Builds parameter maps for user profile requests and enqueues them on UserService through
 * RetrofitUtils, handing the caller's QfCallback straight to Retrofit. Each method creates a fresh
 * HashMap, fills it inside a try block whose catch only logs, and then enqueues in either case.
 * The int constants name operation codes for callers, but request_update_userinfo_v5 compares
 * operation against literal numbers rather than against them.
 */
package com.pelmevex.app70702.api;

import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.my.EditInfoEntity;
import com.pelmevex.app70702.entity.my.EnvelopeDetail;
import com.pelmevex.app70702.entity.my.PhotoBackEntity;
import com.pelmevex.app70702.entity.my.ResultUploadAvatarEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.retrofitutils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

public class UserApi<T> {

    /**
     * 修改用户昵称
     */
    public static final int UPDATE_NICKNAME = 5;

    /**
     * 修改签名
     */
    public static final int UPDATE_SIGNATURE = 3;

    /**
     * 修改手机号
     */
    public static final int UPDATE_PHONE = 1;

    /**
     * 修改生日
     */
    public static final int UPDATE_BIRTHDAY = 4;

    /**
     * 修改性别
     */
    public static final int UPDATE_GENDER = 2;

    /**
     * 消息参数类型：审核通过
     */
    public static final int MESSAGE_PAI = 1;
    /**
     * 消息参数类型：社区回复
     */
    public static final int MESSAGE_FORUM = 2;

    /**
     * 我关注的
     */
    public static final int FOLLOWING = 0;
    /**
     * 关注我的
     */
    public static final int FANS = 1;

    public UserApi() {
    }

    /**
     * Sends the change through the same userRemoteAvatar call used for avatar updates. Only codes
     * 3 (sign), 2 (gender) and 4 (birthday) add a field. For 5 or 1, the request carries just
     * user_id and isDefaultAvatar.
     */
    public void request_update_userinfo_v5(int operation, String content,
                                             QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        // user_id is taken from UserDataUtils rather than from the caller.
        requestParams.put("user_id", UserDataUtils.getInstance().getUid());
        requestParams.put("isDefaultAvatar", 0);
        try {
            if (3 == operation) {
                requestParams.put("sign", content);
            } else if (2 == operation) {
                requestParams.put("gender", content);
            } else if (4 == operation) {
                requestParams.put("birthday", content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).userRemoteAvatar(requestParams).enqueue(callback);
    }


    /**
     * 设置用户头像
     *
     * @param user_id          用戸ID
     * @param avatar_file_name 头像文件名，为接口上传图片返回的文件名，不可带路径
     */
    public void requestUserRemoteAvatar_v5(String user_id,
                                             String avatar_file_name, QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        try {
            requestParams.put("user_id", user_id);
            requestParams.put("avatar", avatar_file_name);
            requestParams.put("isDefaultAvatar", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).userRemoteAvatar(requestParams).enqueue(callback);
    }

    /**
     * Always sends photo_del_ids, sync_avatar and the profile fields from et. audio and
     * declaration are added only when their flag is true, so with false those keys are absent from
     * the request.
     */
    public void requestEditInfo_v5(boolean edit_declaration, boolean edit_audio, EditInfoEntity et,
                              QfCallback<BaseEntity<PhotoBackEntity.DataEntity>> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        try {
            requestParams.put("photo_del_ids", et.getPhoto_del_ids());
            requestParams.put("sync_avatar", et.getSync_avatar());
            // photos is only sent when the list is not empty; a null list leaves photos out.
            if (et.getPhotos() != null && et.getPhotos().size() > 0) {
                // Copies the entity's photo list element by element into a fastjson JSONArray,
                // which becomes the photos value.
                JSONArray photos = new JSONArray();
                for (int i = 0; i < et.getPhotos().size(); i++) {
                    photos.add(et.getPhotos().get(i));
                }
                requestParams.put("photos", photos);
            }

            if (edit_audio) {
                requestParams.put("audio", et.getAudio());
            }
            if (edit_declaration) {
                requestParams.put("declaration", et.getDeclaration());
            }
            // These fields are put even when their getters return null, since HashMap accepts a
            // null value under each key.
            requestParams.put("gender", et.getGender());

            requestParams.put("birthday", et.getBirthday());
            requestParams.put("height", et.getHeight());
            requestParams.put("weight", et.getWeight());

            requestParams.put("education", et.getEducation());
            requestParams.put("job", et.getJob());
            requestParams.put("income", et.getIncome());

            requestParams.put("want_gender", et.getWant_gender());
            requestParams.put("house", et.getHouse());
            requestParams.put("car", et.getCar());


            requestParams.put("marital_status", et.getMarital_status());
            requestParams.put("privacy_status", et.getPrivacy_status());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).editInfo(requestParams).enqueue(callback);
    }

    /**
     * Passes the envelope ids, source, scheme and from_list unchanged to openRedPacket. No value
     * is checked or defaulted here.
     */
    public void openRedPacket_v5(int from_list, int user_envelope_id, int envelop_id, String source, String scheme,
                              QfCallback<BaseEntity<EnvelopeDetail>> callback) {
        Map<String, Object> requestParams = new HashMap<>();
        try {
            requestParams.put("user_envelope_id", user_envelope_id);
            requestParams.put("envelop_id", envelop_id);
            requestParams.put("source", source);
            requestParams.put("scheme", scheme);
            requestParams.put("from_list", from_list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).openRedPacket(requestParams).enqueue(callback);
    }

}
