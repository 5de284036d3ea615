/*
 * Forwards rounded-background calls to ShapeUtil and adds no logic of its own. setRoundBackground
 * and setRoundBg make the same call, and setRoundStroke also draws an outline. Each call replaces
 * the view's current background.
 */
package com.wangjing.utilslibrary;

import android.view.View;

/**
 * Rounded backgrounds for views; see {@link ShapeUtil}.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static void setRoundBackground(View view, int color, int radius) {
        ShapeUtil.setRoundBackground(view, color, radius);
    }

    public static void setRoundBg(View view, int color, int radius) {
        ShapeUtil.setRoundBackground(view, color, radius);
    }

    public static void setRoundStroke(View view, int color, int radius, int strokeColor, int strokeWidth) {
        ShapeUtil.setRoundStroke(view, color, radius, strokeColor, strokeWidth);
    }
}
