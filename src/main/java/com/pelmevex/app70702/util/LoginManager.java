/*
 * Keeps what a sign-in leaves behind in two places: the current user through UserManager, and a
 * JSON list of up to five remembered accounts plus per-account keys (login type, third-party
 * binding) in the SpUtils store from PrefsStore. Every list change reads the whole array, edits
 * the parsed copy and writes it all back, so an edit only lasts once it is written; remember and
 * removeLoginRecord go through saveList, which also re-sorts and trims. The many public save and
 * login methods are thin aliases that lead into remember, saveUserData, saveLoginType and imLogin.
 * The chat flag and the in-memory attempt counts are static state shared by every caller.
 */
package com.pelmevex.app70702.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import im.ImConnector;
import prefs.PrefsStore;
import user.UserManager;

/**
 * The login flow's steps after the server said yes: keeping the signed-in user (user.UserManager),
 * the accounts that signed in on this device (the login drop-down, the account switcher; kept as
 * JSON in the prefs store, passwords encoded), how each signed in (password, SMS, qq, wechat, ...),
 * the third-party bindings, the chat (IM) sign-in that some sites add, sign-out, and a limit on
 * repeated login attempts.
 */
public final class LoginManager {
    /**
     * Holds the whole remembered-accounts list as one JSON array; an absent or empty value reads
     * as no accounts.
     */
    private static final String KEY_ACCOUNTS = "login_manager_accounts";
    /**
     * Prefix completed by the uid, so uid 42 gives the key login_manager_type_42.
     */
    private static final String KEY_LOGIN_TYPE = "login_manager_type_";
    /**
     * Prefix completed by the provider type, an underscore and the uid; the value is openId and
     * unionId joined by "|".
     */
    private static final String KEY_THIRD = "login_manager_third_";
    private static final String KEY_PRIVACY = "checkIsAgreePrivacyPolicy";
    /** At most this many accounts are remembered, the latest first. */
    private static final int MAX_ACCOUNTS = 5;
    /** Login attempts allowed per account within LIMIT_WINDOW_MS. */
    private static final int LIMIT_COUNT = 5;
    /**
     * 600,000 ms, that is ten minutes.
     */
    private static final long LIMIT_WINDOW_MS = 10 * 60 * 1000L;

    /**
     * Attempt times in milliseconds per account text, kept in memory only, so counts start over
     * when the process restarts; only shouldBlockLogin touches it, under the class lock.
     */
    private static final Map<String, List<Long>> attempts = new HashMap<>();
    /**
     * Volatile so a sign-out on one thread is seen at once by isImSignedIn on another.
     */
    private static volatile boolean imSignedIn;

    private LoginManager() {
    }

    /** The steps of a sign-in (or sign-out) that runs on: onStart, then onSuccess or onFailure. */
    public interface LoginResultListener {
        void onStart();

        void onSuccess();

        void onFailure(String e);
    }

    // ---- the accounts remembered on this device ----

    private static SpUtils store() {
        return PrefsStore.getInstance();
    }

    /**
     * Parses a fresh list on every call, so edits to the result change nothing until they are
     * written back; a null parse result also becomes an empty list.
     */
    public static synchronized List<UserLoginEntity> getLoginUserList() {
        String json = store().getString(KEY_ACCOUNTS, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<UserLoginEntity> list = JSON.parseArray(json, UserLoginEntity.class);
        return list == null ? new ArrayList<UserLoginEntity>() : list;
    }

    public static List<UserLoginEntity> getLoginList() {
        return getLoginUserList();
    }

    private static synchronized void saveList(List<UserLoginEntity> list) {
        // Newest loginTime first, so the trim below drops the oldest; with six accounts the one
        // with the smallest loginTime is removed.
        Collections.sort(list, (a, b) -> Long.compare(b.getLoginTime(), a.getLoginTime()));
        while (list.size() > MAX_ACCOUNTS) {
            list.remove(list.size() - 1);
        }
        store().putString(KEY_ACCOUNTS, JSON.toJSONString(list));
    }

    public static UserLoginEntity getLoginUser(int uid) {
        for (UserLoginEntity entity : getLoginUserList()) {
            if (entity.getUid() == uid) {
                return entity;
            }
        }
        return null;
    }

    /** Remembers the user (or refreshes its record); password null keeps the one kept before. */
    private static synchronized void remember(UserDataEntity user, String password, String phone, String loginType) {
        if (user == null) {
            return;
        }
        // Works on a freshly parsed copy: finds this uid's record, creates one when it is missing,
        // and saves the whole list at the end.
        List<UserLoginEntity> list = getLoginUserList();
        UserLoginEntity record = null;
        for (UserLoginEntity entity : list) {
            if (entity.getUid() == user.getUser_id()) {
                record = entity;
            }
        }
        if (record == null) {
            record = new UserLoginEntity();
            record.setUid(user.getUser_id());
            list.add(record);
        }
        // A non-empty phone replaces both the shown name and the phone; otherwise both come from
        // the user data.
        record.setUserName(!TextUtils.isEmpty(phone) ? phone : user.getUsername());
        record.setAvatar(user.getAvatar());
        record.setPhone(!TextUtils.isEmpty(phone) ? phone : user.getPhone());
        if (password != null) {
            record.setDecodeUserPassword(password);
        }
        if (loginType != null) {
            record.setLoginType(loginType);
        }
        // Signing in again clears the invalid mark left by clearUserData, and the fresh loginTime
        // puts this account first after sorting, so it is never the one trimmed.
        record.setInvalid(false);
        record.setLoginTime(System.currentTimeMillis());
        saveList(list);
    }

    public static void saveLoginUser(UserDataEntity user) {
        remember(user, null, null, null);
    }

    public static void saveLoginUser(UserDataEntity user, String password) {
        remember(user, password, null, null);
    }

    public static void saveLoginInfo(UserDataEntity user, String password) {
        remember(user, password, null, null);
    }

    public static void saveLoginAccount(UserDataEntity user) {
        remember(user, null, null, null);
    }

    public static void saveAccount(UserDataEntity user, String phone) {
        remember(user, null, phone, null);
    }

    /**
     * Removes every record with this uid; saving through saveList also re-sorts and trims the
     * rest.
     */
    public static synchronized void removeLoginRecord(int uid) {
        List<UserLoginEntity> list = getLoginUserList();
        Iterator<UserLoginEntity> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().getUid() == uid) {
                it.remove();
            }
        }
        saveList(list);
    }

    /** An account is invalid once it was signed out from elsewhere or removed (see clearUserData). */
    public static boolean isAccountInvalid(int uid) {
        // An account that was never remembered counts as valid.
        UserLoginEntity entity = getLoginUser(uid);
        return entity != null && entity.isInvalid();
    }

    /** Forgets the kept password of the account and marks it invalid (signed out by the server). */
    public static synchronized void clearUserData(int uid) {
        List<UserLoginEntity> list = getLoginUserList();
        for (UserLoginEntity entity : list) {
            if (entity.getUid() == uid) {
                // The record stays in the list, and isAccountInvalid reports it until remember
                // clears the mark; this write skips saveList, so the stored order is left as it
                // is.
                entity.setUserPassword("");
                entity.setInvalid(true);
            }
        }
        store().putString(KEY_ACCOUNTS, JSON.toJSONString(list));
    }

    public static synchronized void updateAvatar(int isAvatarVerify, String avatar) {
        // Changes only the signed-in user's avatar, in UserManager and in that uid's remembered
        // record; with nobody signed in nothing changes.
        UserDataEntity user = UserManager.getInstance().getUserDataEntity();
        if (user == null) {
            return;
        }
        user.setAvatar(avatar);
        UserManager.getInstance().updateUserInfo(user);
        List<UserLoginEntity> list = getLoginUserList();
        for (UserLoginEntity entity : list) {
            if (entity.getUid() == user.getUser_id()) {
                entity.setAvatar(avatar);
            }
        }
        store().putString(KEY_ACCOUNTS, JSON.toJSONString(list));
    }

    // ---- the signed-in user ----

    public static void saveUserData(UserDataEntity user) {
        if (user != null) {
            UserManager.getInstance().updateUserInfo(user);
        }
    }

    public static void saveUserEntity(UserDataEntity user) {
        saveUserData(user);
    }

    public static void cacheUser(UserDataEntity user) {
        saveUserData(user);
    }

    public static void refreshUserState(UserDataEntity user) {
        saveUserData(user);
    }

    /**
     * Makes the user current and remembers it, keeping any password stored before.
     */
    public static void saveUserInfo(UserDataEntity user) {
        saveUserData(user);
        saveLoginUser(user);
    }

    /**
     * Like saveUserInfo(user), but a non-empty phone becomes the remembered name and phone.
     */
    public static void saveUserInfo(UserDataEntity user, String phone) {
        saveUserData(user);
        saveAccount(user, phone);
    }

    /** The last steps of every sign-in: the user is the signed-in one and is remembered. */
    public static void afterLogin(UserDataEntity user) {
        saveUserData(user);
        saveLoginUser(user);
    }

    // ---- how each account signed in ----

    public static void saveLoginType(String loginType, int uid) {
        // A null type is kept as "account". The per-uid key is written even for an account that is
        // not remembered; the list record, when there is one, gets the same type.
        store().putString(KEY_LOGIN_TYPE + uid, loginType == null ? "account" : loginType);
        UserLoginEntity entity = getLoginUser(uid);
        if (entity != null) {
            List<UserLoginEntity> list = getLoginUserList();
            for (UserLoginEntity e : list) {
                if (e.getUid() == uid) {
                    e.setLoginType(loginType == null ? "account" : loginType);
                }
            }
            store().putString(KEY_ACCOUNTS, JSON.toJSONString(list));
        }
    }

    public static void recordLoginType(String loginType, int uid) {
        saveLoginType(loginType, uid);
    }

    public static void saveThirdPartyLoginInfo(String loginType, int uid) {
        saveLoginType(loginType, uid);
    }

    /**
     * Empty when no type was ever saved for this uid.
     */
    public static String getLoginType(int uid) {
        return store().getString(KEY_LOGIN_TYPE + uid, "");
    }

    // ---- third-party bindings (qq, wechat, sinaweibo) ----

    public static void bindThirdParty(UserDataEntity user, String type, String openId, String unionId) {
        if (user == null || TextUtils.isEmpty(type)) {
            return;
        }
        // Type wechat and uid 42 store under login_manager_third_wechat_42; a null id becomes
        // empty, so openId "abc" with no unionId is kept as "abc|".
        store().putString(KEY_THIRD + type + "_" + user.getUser_id(), (openId == null ? "" : openId) + "|" + (unionId == null ? "" : unionId));
    }

    public static void saveThirdLoginInfo(UserDataEntity user, String type, String openId, String unionId) {
        bindThirdParty(user, type, openId, unionId);
        // With a null user the binding is skipped but the type is still written under uid 0.
        saveLoginType(type, user == null ? 0 : user.getUser_id());
    }

    public static void saveLoginData(UserDataEntity user, String type, String openId, String unionId) {
        saveThirdLoginInfo(user, type, openId, unionId);
        saveLoginUser(user);
    }

    /**
     * True when the third-party account is the one the signed-in user is already bound to: the
     * sign-in is then done, and no server call is needed.
     */
    public static boolean handleThirdLogin(Context context, String openId, String unionId, String loginType) {
        UserManager userManager = UserManager.getInstance();
        if (!userManager.isLogin() || TextUtils.isEmpty(loginType) || TextUtils.isEmpty(openId)) {
            return false;
        }
        // Rebuilds the value in the format bindThirdParty writes, so openId "abc" with a null
        // unionId matches a stored "abc|"; with no binding the empty default never matches, since
        // openId is non-empty here.
        String bound = store().getString(KEY_THIRD + loginType + "_" + userManager.getUid(), "");
        return bound.equals(openId + "|" + (unionId == null ? "" : unionId));
    }

    // ---- the chat (IM) sign-in some sites add, and sign-out ----

    /**
     * Signs the signed-in user in to the chat service with the chat account the server gave:
     * success when there is a signed-in user with a chat account.
     */
    private static void imLogin(LoginResultListener listener) {
        // Runs on the caller's thread: onStart, then exactly one of onSuccess or onFailure, and
        // the flag follows UserManager's state alone.
        if (listener != null) {
            listener.onStart();
        }
        UserManager userManager = UserManager.getInstance();
        if (userManager.isLogin() && !TextUtils.isEmpty(userManager.getImAccount())) {
            imSignedIn = true;
            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            imSignedIn = false;
            if (listener != null) {
                listener.onFailure("no chat account");
            }
        }
    }

    /**
     * startExtraLogin, syncImLogin, loginWithListener and checkRemoteLogin all run this same
     * check.
     */
    public static void startExtraLogin(LoginResultListener listener) {
        imLogin(listener);
    }

    public static void syncImLogin(LoginResultListener listener) {
        imLogin(listener);
    }

    public static void loginWithListener(LoginResultListener listener) {
        imLogin(listener);
    }

    public static void checkRemoteLogin(LoginResultListener listener) {
        imLogin(listener);
    }

    public static boolean isImSignedIn() {
        return imSignedIn;
    }

    /** Signs out of the chat service and forgets the signed-in user; the account stays remembered. */
    public static void logout(LoginResultListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        // The flag is cleared before the chat connection closes and the user is forgotten, so
        // isImSignedIn reads false from here on.
        imSignedIn = false;
        ImConnector.INSTANCE.disconnect();
        UserManager.getInstance().logout();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    // ---- consent and attempt limit ----

    public static boolean isPrivacyAccepted(Context context) {
        return store().getBoolean(KEY_PRIVACY, false);
    }

    /**
     * True (and says so) when this account tried to sign in LIMIT_COUNT times within
     * LIMIT_WINDOW_MS; otherwise counts this attempt.
     */
    public static synchronized boolean shouldBlockLogin(Context context, String account) {
        // A null account shares the empty-string key.
        String key = account == null ? "" : account;
        long now = System.currentTimeMillis();
        List<Long> list = attempts.get(key);
        if (list == null) {
            list = new ArrayList<>();
            attempts.put(key, list);
        }
        // Drops times older than the window: attempts at minutes 0 to 4 block a try at minute 5,
        // and at minute 10.5 the minute-0 entry is gone, so four remain and the try is allowed.
        Iterator<Long> it = list.iterator();
        while (it.hasNext()) {
            if (now - it.next() > LIMIT_WINDOW_MS) {
                it.remove();
            }
        }
        // A blocked try is not recorded, so the block lifts as soon as the oldest counted attempt
        // leaves the window.
        if (list.size() >= LIMIT_COUNT) {
            if (context != null) {
                Toast.makeText(context, "登录过于频繁，请稍后再试", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        list.add(now);
        return false;
    }

    /**
     * The phone text is the key, so it shares one count with any shouldBlockLogin call using the
     * same text.
     */
    public static boolean checkLoginLimit(Context context, String phone) {
        return shouldBlockLogin(context, phone);
    }
}
