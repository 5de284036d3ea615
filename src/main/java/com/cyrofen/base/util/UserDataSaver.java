/*
 * A thin static front over LoginManager and UmengAnalyticsUtils. saveUser makes the server's user
 * the signed-in one, stores the login type under that user's id and logs the login event, in that
 * order. clearUser acts only when the given token matches the current one: it logs the sign-out
 * event, then LoginManager clears that user's data. The ad and content methods forward straight to
 * analytics calls.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelmevex.app70702.entity.umeng.event.UmengContentDetailEntity;
import com.pelmevex.app70702.util.LoginManager;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.wangjing.dbhelper.model.UserDataEntity;

import user.UserManager;

/**
 * Keeps what the user's actions leave: the user who has just signed in (or signed up) and how,
 * the user who signs out, and the statistics events of ad clicks and content views.
 */
public final class UserDataSaver {

    private UserDataSaver() {
    }

    /**
     * The user the server signed in becomes the signed-in user and is remembered on the device,
     * with how the user signed in ("password", "phone", "qq", "weixin", ...).
     */
    public static void saveUser(Context context, UserDataEntity user, String loginType) {
        if (user == null) {
            // A null user changes nothing: no sign-in, no stored login type and no event.
            return;
        }
        LoginManager.afterLogin(user);
        LoginManager.saveLoginType(loginType, user.getUser_id());
        UmengAnalyticsUtils.uploadLoginEvent(context, user, loginType);
    }

    public static void save(Context context, UserDataEntity user, String loginType) {
        saveUser(context, user, loginType);
    }

    /**
     * The user holding this token signs out: the sign-out event, and the device forgets the kept
     * password of that account.
     */
    public static void clearUser(Context context, String token) {
        UserDataEntity user = UserManager.getInstance().getUserDataEntity();
        // The token must be non-empty and equal to the current user's token, so a sign-out for an
        // earlier session does nothing. A null current user also stops here.
        if (user == null || TextUtils.isEmpty(token) || !token.equals(UserManager.getInstance().getToken())) {
            return;
        }
        UmengAnalyticsUtils.uploadLogoutEvent(context, user);
        LoginManager.clearUserData(user.getUser_id());
    }

    /** A click on an ad of the given type at a position. */
    public static void reportAdClick(Context context, int adType, String position, String adId) {
        UmengAnalyticsUtils.umengAdvertClick(context, 0, adId, position);
    }

    /** A click on one of the site's own ads. */
    public static void recordAdClick(int adId, String position, String name) {
        UmengAnalyticsUtils.umengAdClick(adId, position, name);
    }

    /** A click on a third-party (GDT) ad. */
    public static void recordThirdAdClick(String adId, String position, String name) {
        // Makes the same event call as recordAdClick but with a string id, so site and third-party
        // ad clicks share one event.
        UmengAnalyticsUtils.umengAdClick(adId, position, name);
    }

    /** The user has left a content page (time on it, type, forum, ...). */
    public static void reportContentDetail(Context context, UmengContentDetailEntity entity) {
        UmengAnalyticsUtils.uploadViewContentDetailEvent(context, entity);
    }
}
