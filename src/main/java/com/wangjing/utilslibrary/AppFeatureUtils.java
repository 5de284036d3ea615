/*
 * Reads a boolean resource by id through ResourceUtils; a feature is on exactly when that resource
 * is true.
 */
package com.wangjing.utilslibrary;

/**
 * Which optional features the site has switched on in its settings (a "has_xxx" resource).
 */
public final class AppFeatureUtils {
    private AppFeatureUtils() {
    }

    public static boolean hasFeature(int id) {
        return ResourceUtils.getBoolean(id);
    }
}
