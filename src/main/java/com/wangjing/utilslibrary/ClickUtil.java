/*
 * Debounces taps with one timestamp shared by the whole app, so a tap on any view is measured
 * against the last accepted tap on any other.
 */
package com.wangjing.utilslibrary;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap within the window of the one before is a fast click.
 */
public final class ClickUtil {
    private static final long WINDOW_MS = 500;
    private static long lastClick;

    private ClickUtil() {
    }

    /** True when this tap follows the last one within the window. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Only accepted taps move the window: taps at t, t+300 and t+600 ms give false, true and
        // false, since t+600 is measured from t.
        boolean fast = now - lastClick < WINDOW_MS;
        if (!fast) {
            lastClick = now;
        }
        return fast;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }
}
