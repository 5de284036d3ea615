/*
 * Keeps the GDT app id and a ready flag. init sets ready only when AppInfo.openGdt is on and the
 * id is non-empty, and clears it otherwise. isReady and getAppId read the stored values.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.text.TextUtils;

import config.AppInfo;

/**
 * The GDT ad SDK's start: only for a site with ads on (R.bool.open_gdt) and a GDT app id. The
 * SDK has no desktop build (DEPS.md): the app id is kept and the ad places ask isReady().
 */
public final class GdtHelper {
    private static String appId;
    private static boolean ready;

    private GdtHelper() {
    }

    public static synchronized void init(Context context, String gdtAppId) {
        if (!AppInfo.openGdt || TextUtils.isEmpty(gdtAppId)) {
            // A refused init clears ready but leaves in place any appId from an earlier successful
            // call.
            ready = false;
            return;
        }
        appId = gdtAppId;
        ready = true;
    }

    public static boolean isReady() {
        return ready;
    }

    public static String getAppId() {
        return appId;
    }
}
