package com.wangjing.utilslibrary;

import android.app.Activity;

/**
 * The activity on top, as {@link ActivityUtil} keeps it.
 */
public final class ActivityStackManager {
    private ActivityStackManager() {
    }

    public static Activity getTopActivity() {
        return ActivityUtil.getTopActivity();
    }
}
