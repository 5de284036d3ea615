/*
 * Two request builders that fill a parameter map and enqueue a UserService call through ApiClient,
 * handing the reply to the caller's QfCallback. uploadAvatar sends the user id, the avatar key and
 * a default-avatar flag. editInfo copies an EditInfoEntity into form fields. It adds photos only
 * when there are some, and three fields only when the caller's flags say they changed.
 */
package com.cyrofen.base.util;

import com.alibaba.fastjson.JSONArray;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.apiservice.UserService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.my.EditInfoEntity;
import com.pelmevex.app70702.entity.my.PhotoBackEntity;
import com.pelmevex.app70702.entity.my.ResultUploadAvatarEntity;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;

/**
 * Saves what the profile editor changed: the avatar (user/update) and the dating profile
 * (meet/edit). The newer form of api.UserApi's requestUserRemoteAvatar_v5 / requestEditInfo_v5:
 * the dating name, avatar, home and wishes go along too. T names the reply the caller expects.
 */
public class UploadHelper<T> {

    /** Makes avatarFileName (an uploaded file's key) the user's avatar. */
    public void uploadAvatar(String userId, String avatarFileName,
                             QfCallback<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("avatar", avatarFileName);
        // This method always sends the default-avatar flag as 0.
        params.put("isDefaultAvatar", 0);
        ApiClient.getInstance().create(UserService.class).userRemoteAvatar(params).enqueue(callback);
    }

    /**
     * Saves the dating profile. The dating avatar, the declaration and the voice intro are sent
     * only when they changed; the other fields always.
     */
    public void editInfo(boolean meetHeaderChanged, boolean declarationChanged, boolean audioChanged,
                         EditInfoEntity info, QfCallback<BaseEntity<PhotoBackEntity.DataEntity>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("photo_del_ids", info.getPhoto_del_ids());
        params.put("sync_avatar", info.getSync_avatar());
        // A null or empty photo list leaves out the photos key instead of sending an empty array.
        // A non-empty list is sent as a fastjson JSONArray holding the same elements.
        if (info.getPhotos() != null && info.getPhotos().size() > 0) {
            JSONArray photos = new JSONArray();
            photos.addAll(info.getPhotos());
            params.put("photos", photos);
        }
        // Each of these three keys is left out unless its flag is true. With all flags false, only
        // the always-sent fields and the photo fields go.
        if (meetHeaderChanged) {
            params.put("meet_avatar", info.getMeet_avatar());
        }
        if (declarationChanged) {
            params.put("declaration", info.getDeclaration());
        }
        if (audioChanged) {
            params.put("audio", info.getAudio());
        }
        // These fields are put even when their getters return null, so the map may hold null
        // values. The UserService call decides how those are encoded.
        params.put("nickname", info.getNickname());
        params.put("gender", info.getGender());
        params.put("birthday", info.getBirthday());
        params.put("height", info.getHeight());
        params.put("weight", info.getWeight());
        params.put("education", info.getEducation());
        params.put("job", info.getJob());
        params.put("income", info.getIncome());
        params.put("house", info.getHouse());
        params.put("car", info.getCar());
        params.put("marital_status", info.getMarital_status());
        params.put("habitation", info.getHabitation());
        params.put("remark", info.getRemark());
        params.put("want_gender", info.getWant_gender());
        params.put("want_age", info.getWant_age());
        params.put("want_height", info.getWant_height());
        params.put("want_income", info.getWant_income());
        params.put("privacy_status", info.getPrivacy_status());
        ApiClient.getInstance().create(UserService.class).editInfo(params).enqueue(callback);
    }
}
