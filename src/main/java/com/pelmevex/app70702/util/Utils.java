package com.pelmevex.app70702.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The app's general helpers.
 */
public class Utils {

    /**
     * Opens a link that the server gave (an app link or a web address) through the app's link
     * dispatcher, {@link LinkOpener}. A link that needs login, opened while nobody is signed in,
     * opens the login screen instead (so an empty link with needLogin only asks for login).
     * Gives LinkOpener's result: 0 when the link was opened.
     */
    public static int jumpIntent(Context context, String url, boolean needLogin) {
        return LinkOpener.open(context, url, needLogin);
    }

    /** {@link #jumpIntent(Context, String, boolean)} with the server's need_login flag (0: no). */
    public static int jumpIntent(Context context, String url, int needLogin) {
        return jumpIntent(context, url, needLogin != 0);
    }
}
