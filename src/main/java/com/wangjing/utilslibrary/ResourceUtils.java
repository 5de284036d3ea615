/*
 * Every read goes through res(), which fetches the Resources of ActivityUtil.getContext() again on
 * each call. Whatever that method returns at call time therefore decides which resources are read.
 */
package com.wangjing.utilslibrary;

import android.content.res.Resources;

/**
 * Reads the app's resources, the site's settings among them (bools and "true"/"1" strings).
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    private static Resources res() {
        return ActivityUtil.getContext().getResources();
    }

    public static String getString(int id) {
        return res().getString(id);
    }

    /**
     * getStringFromConfig is a plain alias of getString, and getBooleanFromConfig is a plain alias
     * of getBoolean.
     */
    public static String getStringFromConfig(int id) {
        return getString(id);
    }

    /** A bool resource, or a string resource that reads "true" or "1". */
    public static boolean getBoolean(int id) {
        Resources res = res();
        // Checking the resource's type name lets one id be either a bool or a string. For example,
        // the string " TRUE " trims to a true result, "1" is true, and "yes" is false.
        if ("bool".equals(res.getResourceTypeName(id))) {
            return res.getBoolean(id);
        }
        String value = res.getString(id).trim();
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    public static boolean getBooleanFromConfig(int id) {
        return getBoolean(id);
    }

    public static float getDimension(int id) {
        return res().getDimension(id);
    }
}
