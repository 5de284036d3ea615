/*
 * Many names lead to LogUtils: d, debug, log, logMessage and logWithTag write debug lines, info
 * and print write info lines, and e and logError write errors.
 */
package com.wangjing.utilslibrary;

/**
 * The app's debug log, in the several spellings its callers use; everything goes to
 * {@link LogUtils} under the app's tag or the caller's.
 */
public final class Logger {
    /**
     * The same text as the tag LogUtils uses, passed explicitly, so even the one-argument forms go
     * through LogUtils' two-argument methods.
     */
    private static final String tag = "app70702";

    private Logger() {
    }

    /** Called before log adapters are set up again; each line goes straight to the log, so nothing is kept to reset. */
    public static void reset() {
    }

    public static void d(String msg) {
        LogUtils.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        LogUtils.d(tag, msg);
    }

    public static void e(String msg) {
        LogUtils.e(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogUtils.e(tag, msg);
    }

    public static void debug(String msg) {
        LogUtils.d(tag, msg);
    }

    /**
     * In the two-argument forms the tag parameter shadows this field, so the caller's tag is used.
     */
    public static void debug(String tag, String msg) {
        LogUtils.d(tag, msg);
    }

    public static void info(String msg) {
        LogUtils.i(tag, msg);
    }

    public static void log(String msg) {
        LogUtils.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        LogUtils.d(tag, msg);
    }

    public static void logError(String msg) {
        LogUtils.e(tag, msg);
    }

    public static void logMessage(String msg) {
        LogUtils.d(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        LogUtils.d(tag, msg);
    }

    public static void print(String msg) {
        LogUtils.i(tag, msg);
    }
}
