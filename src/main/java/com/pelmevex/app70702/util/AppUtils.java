/*
 * Two static helpers. The channel lookup prefers the manifest's meta-data and falls back to
 * AppInfo.channel. The error handler logs every error but shows a toast only for a non-empty
 * message, and it posts that toast through a main-looper Handler, so it may be called from any
 * thread.
 */
package com.pelmevex.app70702.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityUtil;
import com.wangjing.utilslibrary.Logger;

import config.AppInfo;

/** The app's channel name, and the way a server error reaches the user. */
public final class AppUtils {
    private AppUtils() {
    }

    /** The channel the manifest names (meta-data UMENG_CHANNEL), else the build's. */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // The meta-data value may be stored as a non-string, such as a number, so
                // String.valueOf turns it into text before the empty test.
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null && !TextUtils.isEmpty(String.valueOf(channel))) {
                    return String.valueOf(channel);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall through to the build's channel
        }
        // Never returns null: an unset build channel gives an empty string.
        return AppInfo.channel == null ? "" : AppInfo.channel;
    }

    /** Shows a server error's message (logged with its code) on the main thread. */
    public static void handleError(String code, String msg) {
        Logger.e("AppUtils", "error " + code + ": " + msg);
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The top activity is preferred, so the toast shows over the current screen; otherwise the
        // library's stored context is used. With neither, nothing is shown.
        Context context = ActivityUtil.getTopActivity() != null ? ActivityUtil.getTopActivity() : ActivityUtil.getContext();
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }
}
