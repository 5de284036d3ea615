package com.cyrofen.base.wedgit;

import prefs.PrefsStore;

/**
 * The app's debug mode (verbose logs): on in a debug build, or when switched on on the device
 * (stored, so it outlives a restart).
 */
public final class DebugMode {
    private static final String KEY = "debug_mode_on";

    private DebugMode() {
    }

    public static boolean isOn() {
        return app.config.AppConfig.DEBUG || PrefsStore.getInstance().getBoolean(KEY, false);
    }

    public static void setOn(boolean on) {
        PrefsStore.getInstance().putBoolean(KEY, on);
    }
}
