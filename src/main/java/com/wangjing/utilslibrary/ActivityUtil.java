package com.wangjing.utilslibrary;

import android.app.Application;
import android.content.Context;

/**
 * The application's context, handed over at start-up.
 */
public final class ActivityUtil {
    private static Application application;

    private ActivityUtil() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }
}
