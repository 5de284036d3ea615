/*
 * Uses ClickUtil's shared timestamp, so a tap checked here and one checked through ClickUtil fall
 * in the same window.
 */
package com.wangjing.utilslibrary;

/**
 * Drops repeated taps; see {@link ClickUtil}.
 */
public final class FastClickUtils {
    private FastClickUtils() {
    }

    public static boolean isFastDoubleClick() {
        return ClickUtil.isFastClick();
    }
}
