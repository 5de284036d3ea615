/*
 * Builds settings intents for this app's package and launches them all through one shared start
 * step. From Android 8 on, the notification page is opened; older releases fall back to the app
 * details page. start adds the new-task flag when the held context is not an activity. When no
 * activity handles the intent, start opens the general settings screen instead.
 */
package com.wangjing.utilslibrary;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system pages where the user grants this app's permissions and notifications.
 */
public class PermissionPageUtils {
    private final Context context;

    public PermissionPageUtils(Context context) {
        this.context = context;
    }

    /** The app's details page in the system settings. */
    public void jumpPermissionPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        start(intent);
    }

    /** The app's notification settings (the details page before Android 8). */
    public void jumpToNotificaitonPage() {
        // ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist only from API 26, so older
        // releases take the details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            start(intent);
        } else {
            jumpPermissionPage();
        }
    }

    private void start(Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback intent always carries the new-task flag. A failure of the fallback
            // itself is not caught, so it reaches the caller.
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
