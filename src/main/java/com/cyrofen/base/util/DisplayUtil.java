/*
 * Reads the navigation bar height from the system dimension resource.
 */
package com.cyrofen.base.util;

import android.app.Activity;

/** Screen measures (the short-video feed). The first commit lacks this class. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    /** The navigation bar's height in pixels (the system's navigation_bar_height), 0 when there is none. */
    public static int getNavigationBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such resource, and the method then
        // returns 0 instead of calling getDimensionPixelSize with an invalid id.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
