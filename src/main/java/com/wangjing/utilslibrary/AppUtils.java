/*
 * Reads this app's display label from the package manager and its package name from the context;
 * String.valueOf turns the label's CharSequence into a String.
 */
package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The app's own name and package.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
