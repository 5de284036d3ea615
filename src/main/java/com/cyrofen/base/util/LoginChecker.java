/*
 * check runs two gates in order: sign-in first, then phone binding, so a signed-out user is never
 * asked to bind a phone. Each failing gate starts its own screen before returning false, so
 * callers only need to stop.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.util.ForgetPassWordUtils;

import config.AppConfig;
import user.UserManager;

/**
 * The check before a user writes something: type 1 a forum post (and sharing one), 2 a pai (the
 * short-post circle), 3 a reply. A signed-out user is sent to the login screen; where the site
 * asks for a bound phone number before writing (base setting bind_phone_mode not 0) and the user
 * has none, the user is told and sent to bind one. False means the check has handled the user and
 * the caller stops.
 */
public final class LoginChecker {
    public static final int TYPE_FORUM = 1;
    public static final int TYPE_PAI = 2;
    public static final int TYPE_REPLY = 3;

    private LoginChecker() {
    }

    public static boolean check(Context context, int type) {
        if (!UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(context, LoginActivity.class);
            // Starting an activity from a non-activity context, such as the application context,
            // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return false;
        }
        if (AppConfig.getInstance().getBindPhoneMode() != 0
                && TextUtils.isEmpty(UserManager.getInstance().getPhone())) {
            // Only the toast's last word depends on type: TYPE_REPLY gets the reply word, and
            // TYPE_FORUM, TYPE_PAI or any other value gets the publish word.
            String what = type == TYPE_REPLY ? "回复" : "发布";
            Toast.makeText(context, "请先绑定手机号再" + what, Toast.LENGTH_SHORT).show();
            ForgetPassWordUtils.jumpBindPhoneActivity(context);
            return false;
        }
        return true;
    }
}
