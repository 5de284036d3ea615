/*
 * A signed-out user is sent to login, and the bank service is not touched. Otherwise the service
 * is initialised with the application on every call, then asked to open the route for the current
 * user id and the given type.
 */
package com.pelmevex.app70702.util;

import android.app.Activity;

import ccb.CcbHelper;
import user.UserManager;

/**
 * Opens one of the bank's (CCB) routes (the link host {@code ccb_route}, {@code type}, 1 when the
 * link has none) from the main screen: a signed-in user gets the bank's service of that route
 * (set up with the application first, as EchuzhouCcbHandler does), anyone else the login screen.
 * The first commit lacks it.
 */
public final class CcbRouteUtil {

    private CcbRouteUtil() {
    }

    public static void openCcbRoute(Activity activity, int type) {
        if (!UserManager.getInstance().isLogin()) {
            ActivityNavigator.startLoginActivity(activity);
            return;
        }
        CcbHelper.getService().init(activity.getApplication());
        CcbHelper.getService().openRoute(activity, UserManager.getInstance().getUserId(), type);
    }
}
