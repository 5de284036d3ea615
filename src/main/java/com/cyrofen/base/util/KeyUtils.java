/*
 * Joins the two stored key halves, left then right, counting a missing half as empty.
 */
package com.cyrofen.base.util;

import config.AppInfo;

/**
 * The app's private key, kept as two halves in the resources (R.string.app_private_key_left and
 * _right, read into AppInfo at start-up).
 */
public final class KeyUtils {
    private KeyUtils() {
    }

    public static String getSecretKey() {
        // Read on every call, so it reflects whatever AppInfo holds at that moment.
        return (AppInfo.privateKeyLeft == null ? "" : AppInfo.privateKeyLeft)
                + (AppInfo.privateKeyRight == null ? "" : AppInfo.privateKeyRight);
    }
}
