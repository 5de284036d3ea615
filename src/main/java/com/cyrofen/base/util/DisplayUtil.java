package com.cyrofen.base.util;

import android.app.Activity;
import android.content.Context;

import statusbar.StatusBarUtil;

/** Screen measures (the live screens, the short-video feed). The first commit lacks this class. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }

    /** The navigation bar's height in pixels (the system's navigation_bar_height), 0 when there is none. */
    public static int getNavigationBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
