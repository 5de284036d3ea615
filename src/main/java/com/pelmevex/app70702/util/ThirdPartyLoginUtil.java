/*
 * Three static entry points map a button to its Umeng platform (QQ, SINA, WEIXIN) and share one
 * private login step. That step builds a ThirdPartyLoginHelper and calls authorize before
 * returning it, so the caller gets a helper whose sign-in has already begun.
 */
package com.pelmevex.app70702.util;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The login form's QQ, Weibo and WeChat buttons: each starts one third-party sign-in through
 * ThirdPartyLoginHelper (authorization, then the server login or the bind/fill-in screens).
 * fromLoginPage: started from the login screen. The first commit calls it (LoginFragment) but
 * lacks it.
 */
public final class ThirdPartyLoginUtil {

    private ThirdPartyLoginUtil() {
    }

    public static ThirdPartyLoginHelper loginQq(Context context, Activity activity, boolean fromLoginPage) {
        return login(SHARE_MEDIA.QQ, context, activity, fromLoginPage);
    }

    public static ThirdPartyLoginHelper loginWeibo(Context context, Activity activity, boolean fromLoginPage) {
        return login(SHARE_MEDIA.SINA, context, activity, fromLoginPage);
    }

    public static ThirdPartyLoginHelper loginWeixin(Context context, Activity activity, boolean fromLoginPage) {
        return login(SHARE_MEDIA.WEIXIN, context, activity, fromLoginPage);
    }

    private static ThirdPartyLoginHelper login(SHARE_MEDIA platform, Context context, Activity activity, boolean fromLoginPage) {
        // Each call builds a fresh helper, so two taps start two independent sign-ins.
        ThirdPartyLoginHelper helper = new ThirdPartyLoginHelper(platform, context, fromLoginPage, activity);
        helper.authorize();
        return helper;
    }
}
