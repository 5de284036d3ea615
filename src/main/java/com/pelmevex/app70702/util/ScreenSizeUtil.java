package com.pelmevex.app70702.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;

/** The screen's size in pixels. */
public final class ScreenSizeUtil {
    private ScreenSizeUtil() {
    }

    /** Width (first) and height (second). */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Pair<>(metrics.widthPixels, metrics.heightPixels);
    }
}
