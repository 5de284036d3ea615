/*
 * Thin delegations to ActivityUtil; getApp's cast is to the type ActivityUtil stores, so it yields
 * the application, or null when none is known.
 */
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;

/**
 * The application and its live activities (from {@link ActivityUtil}).
 */
public final class ApplicationUtils {
    private ApplicationUtils() {
    }

    public static Application getApp() {
        return (Application) ActivityUtil.getContext();
    }

    public static Activity getTopActivity() {
        return ActivityUtil.getTopActivity();
    }

    /** Finishes every live activity of the class. */
    public static void killActivity(Class<? extends Activity> cls) {
        ActivityUtil.finishActivity(cls);
    }
}
