/*
 * Reads and writes the night mode under the prefs key night_mode, defaulting to follow-system when
 * nothing is stored.
 */
package com.cyrofen.base.util;

import androidx.appcompat.app.AppCompatDelegate;

import prefs.PrefsStore;

/**
 * The dark-mode setting (DarkThemeActivity): -1 follows the system, 1 day, 2 night, as
 * AppCompatDelegate's MODE_NIGHT_* values; kept in the prefs store and applied to the app.
 */
public final class NightModeUtil {
    private static final String KEY = "night_mode";

    private NightModeUtil() {
    }

    public static int getNightMode() {
        return PrefsStore.getInstance().getInt(KEY, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Stores the mode and applies it (AppCompat recreates the screens that are open). */
    public static void setNightMode(int mode) {
        PrefsStore.getInstance().putInt(KEY, mode);
        // Storing first keeps the choice across launches, because setDefaultNightMode alone only
        // changes the running process.
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
