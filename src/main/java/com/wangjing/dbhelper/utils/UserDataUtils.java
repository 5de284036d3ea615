/*
 * Caches the signed-in user as a UserDataEntity, loaded lazily once from the settings store under
 * one key and written back as JSON on every save. The getters all go through getUserDataEntity, so
 * the first call of any of them triggers the read. They return 0 or "" when nobody is signed in.
 * Reads and saves are synchronized on the single instance so the cache and the stored JSON change
 * together.
 */
package com.wangjing.dbhelper.utils;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

/**
 * The signed-in user: kept in memory and, as JSON, in the app's settings store, so that a
 * restart keeps the user signed in. No stored user means nobody is signed in.
 */
public final class UserDataUtils {
    /**
     * Settings key under which the JSON of the current user is stored.
     */
    private static final String KEY = "current_user_data";
    private static final UserDataUtils INSTANCE = new UserDataUtils();

    private UserDataEntity user;
    /**
     * Separate from user == null so that a signed-out state is read from storage once only, not
     * again on every call.
     */
    private boolean loaded;

    private UserDataUtils() {
    }

    public static UserDataUtils getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null. */
    public synchronized UserDataEntity getUserDataEntity() {
        // On the first call the stored JSON is parsed. A missing value leaves user null, and later
        // calls return the cached object without touching storage.
        if (!loaded) {
            String json = SpUtils.getInstance().getString(KEY, null);
            user = json == null ? null : JSON.parseObject(json, UserDataEntity.class);
            loaded = true;
        }
        return user;
    }

    /** Keeps the user as the signed-in one (null signs out). */
    public synchronized void saveUserDataEntity(UserDataEntity entity) {
        // The cache is replaced before the write, and loaded is set, so a following read returns
        // this entity and not a reload of the old JSON.
        user = entity;
        loaded = true;
        SpUtils.getInstance().putString(KEY, entity == null ? null : JSON.toJSONString(entity));
    }

    /** Signs the user out. */
    public void clear() {
        // Not synchronized itself, but it goes through the synchronized save, so the cache and the
        // store still change under the lock.
        saveUserDataEntity(null);
    }

    /**
     * A stored user whose id is 0 or negative also counts as signed out.
     */
    public boolean isLogin() {
        UserDataEntity u = getUserDataEntity();
        return u != null && u.getUser_id() > 0;
    }

    /** The signed-in user's id, 0 when nobody is signed in. */
    public int getUid() {
        // Returns 0 when nobody is signed in, the same value isLogin treats as signed out.
        UserDataEntity u = getUserDataEntity();
        return u == null ? 0 : u.getUser_id();
    }

    public String getUserName() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? "" : u.getUsername();
    }

    public String getFaceurl() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? "" : u.getAvatar();
    }

    public int getGender() {
        UserDataEntity u = getUserDataEntity();
        return u == null ? 0 : u.getGender();
    }

    public String getPhone() {
        UserDataEntity u = getUserDataEntity();
        return u == null || u.getPhone() == null ? "" : u.getPhone();
    }

    public String getBirthday() {
        UserDataEntity u = getUserDataEntity();
        return u == null || u.getBirthday() == null ? "" : u.getBirthday();
    }
}
