/*
 * Passes debug lines to LogUtils under its fixed tag, and error lines under the caller's tag.
 */
package com.wangjing.utilslibrary;

/**
 * The app's log; see {@link LogUtils}.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void d(String msg) {
        LogUtils.d(msg);
    }

    public static void e(String tag, String msg) {
        LogUtils.e(tag, msg);
    }
}
