/*
 * Answers only whether the app may post notifications, passing the context on to
 * SystemUtils.isNotificationEnabled.
 */
package com.wangjing.utilslibrary;

import android.content.Context;

/**
 * Whether the app may post notifications; see {@link SystemUtils}.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return SystemUtils.isNotificationEnabled(context);
    }
}
