/*
 * Returns a tinted wrapper of a drawable, either one passed in or one loaded by resource id. A
 * null drawable, including a failed load, gives null.
 */
package com.wangjing.utilslibrary.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawables tinted in one colour.
 */
public final class TintUtil {
    private TintUtil() {
    }

    public static Drawable getTintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate gives this drawable its own state, so the tint doesn't spread to other drawables
        // loaded from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Drawable getTintDrawable(Context context, int drawableRes, int color) {
        return getTintDrawable(ContextCompat.getDrawable(context, drawableRes), color);
    }
}
