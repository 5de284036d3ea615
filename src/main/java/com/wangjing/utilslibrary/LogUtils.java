package com.wangjing.utilslibrary;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public final class LogUtils {
    private static final String TAG = "app70702";

    private LogUtils() {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
