/*
 * Each call creates a new GradientDrawable, fills it with the colour, rounds its corners by the
 * radius in pixels and sets it as the view's background, replacing any earlier one.
 */
package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Gives a view a rounded solid (or outlined) background.
 */
public final class ShapeUtil {
    private ShapeUtil() {
    }

    public static void setRoundBackground(View view, int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    public static void setRoundStroke(View view, int color, int radius, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        // setStroke takes the width first and the colour second, the reverse of this method's
        // parameter order.
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
