/*
 * Writes to the platform log under one fixed tag, or under the caller's tag in the two-argument
 * forms.
 */
package com.wangjing.utilslibrary;

import android.util.Log;

/**
 * The app's log, under one tag (or the caller's).
 */
public final class LogUtils {
    private static final String TAG = "app70702";

    private LogUtils() {
    }

    public static void d(String msg) {
        // String.valueOf turns a null message or tag into the text "null", so the log call always
        // gets a string.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
