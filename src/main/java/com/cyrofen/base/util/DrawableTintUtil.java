/*
 * Tints drawables through DrawableCompat; tintDrawable is an alias of tint.
 */
package com.cyrofen.base.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints icons in the skin's colours. The drawable is mutated first, so other users of the same
 * resource keep their colour.
 */
public final class DrawableTintUtil {

    private DrawableTintUtil() {
    }

    /** The drawable tinted in color (an ARGB int); null stays null. */
    public static Drawable tint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate gives this drawable its own state, and wrap lets setTint work through the compat
        // wrapper on older platform versions. The returned wrapper, not the argument, carries the
        // tint, so callers must use the returned drawable.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        return tint(drawable, color);
    }
}
