package com.cyrofen.base.util;

import android.content.Context;

import statusbar.StatusBarUtil;

/** Screen measures the live screens use. The first commit lacks this class. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtil.getStatusBarHeight(context);
    }
}
