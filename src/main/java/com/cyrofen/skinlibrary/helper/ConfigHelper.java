/*
 * Static shortcuts that turn a Context into skin values. Colours and strings come straight from
 * the app's resources, and the login flag is read from the configuration that ConfigProvider
 * holds. The go-login picture is resolved through ResourcesHelper, so a skin entry with the same
 * name can stand in for it. Nothing is cached, so every call looks the value up again.
 */
package com.cyrofen.skinlibrary.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.pelmevex.app70702.R;

/**
 * Shortcuts to skin values: the main colour, the names the app gives its modules, login style.
 */
public class ConfigHelper {

    public static int getColorMainInt(Context context) {
        // ContextCompat picks the theme-aware lookup on platforms that have one and falls back on
        // older ones.
        return ContextCompat.getColor(context, R.color.qf_skin_color_main);
    }

    /** The name of the "pai" (moments) module, e.g. "动态". */
    public static String getPaiName(Context context) {
        return context.getString(R.string.pai_name);
    }

    public static String getTopicName(Context context) {
        return context.getString(R.string.topic_name);
    }

    /** The label shown for anonymous posting. */
    public static String getAnonymous(Context context) {
        return context.getString(R.string.anonymous_name);
    }

    /** Whether the login screens use a white status bar (config base_setting.login.status_white == 1). */
    public static boolean isLoginStatusWhite(Context context) {
        Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        // A missing login section returns false, and so does any value other than exactly 1, such
        // as 0 or 2.
        return login != null && login.getStatus_white() == 1;
    }

    /** The picture of the "log in to see this" placeholder. */
    public static Drawable getGoLoginDrawable(Context context) {
        // Unlike the other helpers, this one can return null, because ResourcesHelper gives null
        // when the id has no resource entry.
        return ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.icon_go_login);
    }
}
