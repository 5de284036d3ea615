/*
 * Answers the login screens' questions about sign-in options by delegating to OneClickLoginUtil
 * and AppInfo, and opens the find-password screen.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app70702.activity.login.FindPasswordByPhoneActivity;

import config.AppInfo;

/**
 * How the site lets users sign in, as the login forms ask it: whether the phone-number (one-click)
 * login is the way in, and the "forgot password" link (shown when the site has password finding,
 * AppInfo.hasFindPassword, and opening the find-password screen). The first commit calls it
 * (LoginFragment; BindAccountActivity as AppUtil, LoginSmsActivity as LoginUtils) but lacks it.
 */
public final class LoginModeUtil {

    private LoginModeUtil() {
    }

    /** True when the device can sign in by its phone number (the carrier's one-click login). */
    public static boolean isPhoneLoginMode(Context context) {
        // Phone login is offered only when a ready SIM with a network operator is present. A null
        // context gives false.
        return OneClickLoginUtil.isAvailable(context);
    }

    public static boolean isForgetPwdEnabled(Context context) {
        return AppInfo.hasFindPassword;
    }

    /** Opens the find-password screen (reset by the phone number's SMS code). */
    public static void openForgetPwd(Context context) {
        // A null context does nothing. From a non-activity context the screen is started in a new
        // task, which startActivity requires there.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FindPasswordByPhoneActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
