/*
 * Static helpers that mostly forward. Link opening goes to LinkOpener, the write check to
 * LoginChecker, the badge flags to SpUtils, and the phone lookup to UserDataUtils. The three
 * jumpIntent overloads form a chain: the feed variant counts the tap and calls the int-flag
 * variant. That one calls the boolean variant, the only one that reaches LinkOpener.
 */
package com.pelmevex.app70702.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.pelmevex.app70702.R;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

/**
 * The app's general helpers.
 */
public class Utils {

    /**
     * Opens a link that the server gave (an app link or a web address) through the app's link
     * dispatcher, {@link LinkOpener}. A link that needs login, opened while nobody is signed in,
     * opens the login screen instead (so an empty link with needLogin only asks for login).
     * Gives LinkOpener's result: 0 when the link was opened.
     */
    public static int jumpIntent(Context context, String url, boolean needLogin) {
        return LinkOpener.open(context, url, needLogin);
    }

    /** {@link #jumpIntent(Context, String, boolean)} with the server's need_login flag (0: no). */
    public static int jumpIntent(Context context, String url, int needLogin) {
        // Any non-zero flag means login is needed, so 1 and -1 both give true.
        return jumpIntent(context, url, needLogin != 0);
    }

    /** The share panel's platforms, as their labels, in the order the app's setting gives. */
    public static String[] getShareOrder(Context context) {
        return context.getResources().getStringArray(R.array.share_order);
    }

    /**
     * Whether the signed-in user has the phone number bound that the action needs (scene: which
     * action asks, e.g. 5 for a red-packet share).
     */
    public static boolean isBind(int scene) {
        // True exactly when the stored phone is neither null nor empty.
        return !TextUtils.isEmpty(UserDataUtils.getInstance().getPhone());
    }

    /**
     * {@link #jumpIntent(Context, String, int)} for a feed entry: the tap on the entry with this id
     * is counted (StatisticsUtils) before the link opens.
     */
    public static int jumpIntent(Context context, String url, int needLogin, int id) {
        // The tap is counted before the link opens, so it is counted even when opening fails or
        // leads to the login screen.
        StatisticsUtils.getInstance().addItem(id);
        return jumpIntent(context, url, needLogin);
    }

    /**
     * The check before the user writes (type 1 a forum post, 2 a pai, 3 a reply): signed in, and a
     * bound phone where the site asks for one. False: the user was sent to log in or bind, and the
     * caller stops. It is {@link com.cyrofen.base.util.LoginChecker#check}.
     */
    public static boolean checkBind(Context context, int type) {
        return com.cyrofen.base.util.LoginChecker.check(context, type);
    }

    /** Whether the feed entry with this id was opened since it showed a "new" badge. */
    public static boolean isNewClicked(int id) {
        // Each id has its own preference key, so id 42 uses "new_clicked_42". An id never stored
        // reads as false.
        return SpUtils.getInstance().getBoolean("new_clicked_" + id, false);
    }

    /** Remembers that the feed entry with this id was opened, so its "new" badge stays hidden. */
    public static void setNewClicked(int id) {
        // The flag is only ever set to true; nothing in this class clears it.
        SpUtils.getInstance().putBoolean("new_clicked_" + id, true);
    }
}
