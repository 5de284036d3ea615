/*
 * Each openSettings call wraps a new PermissionPageUtils over the held context and opens the app
 * details page, with the same new-task flag and fallback.
 */
package com.wangjing.utilslibrary;

import android.content.Context;

/**
 * Opens this app's page in the system settings.
 */
public class SettingsPageHelper {
    private final Context context;

    public SettingsPageHelper(Context context) {
        this.context = context;
    }

    public void openSettings() {
        new PermissionPageUtils(context).jumpPermissionPage();
    }
}
