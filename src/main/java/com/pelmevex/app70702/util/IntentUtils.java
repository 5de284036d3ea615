/*
 * Each opener builds an Intent with its extras, asks QfRouter for the class behind a router key,
 * and hands both to start. start is the shared last step: it sets the class, adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an activity, and starts the screen. It is
 * package-private, so other helpers in this package use it as well.
 */
package com.pelmevex.app70702.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.router.QfRouterClass;
import com.pelmevex.app70702.R;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.utilslibrary.ActivityUtil;

import router.QfRouter;

/**
 * Opens the app's own screens from widgets: login, the contact picker, a red packet's details,
 * sending a share to a chat; and builds the app's own links. The screens are found through the
 * router's keys; where it maps none, nothing opens.
 */
public class IntentUtils {

    private static final String TAG = "IntentUtils";

    public static void goLogin(Context context) {
        start(context, QfRouter.getActivityClass(QfRouterClass.Login), new Intent());
    }

    /** The contact picker; the picked contacts come back in an event carrying this tag. */
    public static void selectContact(Context context, String tag) {
        Intent intent = new Intent();
        intent.putExtra("tag", tag);
        // The tag goes in the "tag" extra.
        start(context, QfRouter.getActivityClass(QfRouterClass.SelectContactsActivity), intent);
    }

    public static void jumpRedPacketDetail(Context context, int pid) {
        Intent intent = new Intent();
        intent.putExtra("pid", pid);
        // The id goes in the "pid" extra, as an int.
        start(context, QfRouter.getActivityClass(QfRouterClass.RedPacketDetailsActivity), intent);
    }

    /** Sends the share to a chat: the recent chats to pick from; signed out, login first. */
    public static void jumpShareChat(Context context, ShareEntity shareEntity) {
        // The login state comes from UserDataUtils, and the share goes in the "entity" extra.
        if (!UserDataUtils.getInstance().isLogin()) {
            goLogin(context);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("entity", shareEntity);
        start(context, QfRouter.getActivityClass(QfRouterClass.ChatRecentlyActivity), intent);
    }

    /** The app's own link for a path: "://user/?uid=1" gives "<app scheme>://user/?uid=1". */
    public static String addScheme(String path) {
        // Plain concatenation: nothing is put between the scheme and the path, so the path must
        // bring its own "://".
        return ActivityUtil.getApplicationContext().getString(R.string.app_name_pinyin) + path;
    }

    static void start(Context context, Class<?> cls, Intent intent) {
        // A null context, or a key that the router maps to no class, only logs a warning.
        if (context == null || cls == null) {
            Log.w(TAG, "no screen to open");
            return;
        }
        intent.setClass(context, cls);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context needs a new task, so that flag is
            // added there.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
