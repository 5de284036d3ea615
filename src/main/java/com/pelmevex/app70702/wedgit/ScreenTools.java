/*
 * Creates one shared instance on first use, which caches the application display density; later
 * calls ignore their context, so the density never changes afterwards.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;

/**
 * Screen size conversions for a context's display (dp to px). The first commit lacks this class.
 */
public class ScreenTools {

    private static ScreenTools instance;
    private final float density;

    private ScreenTools(Context context) {
        density = context.getApplicationContext().getResources().getDisplayMetrics().density;
    }

    public static synchronized ScreenTools instance(Context context) {
        if (instance == null) {
            instance = new ScreenTools(context);
        }
        return instance;
    }

    /** Pixels of a length in dp. */
    public int dip2px(float dp) {
        // Rounds to the nearest pixel: 11dp at density 1.5 gives 16.5 + 0.5, stored as 17.
        return (int) (dp * density + 0.5f);
    }
}
