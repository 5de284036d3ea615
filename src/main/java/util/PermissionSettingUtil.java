/*
 * Starts the system's details screen for this app.
 */
package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system's settings page of this app, where its permissions are granted or taken back.
 */
public class PermissionSettingUtil {

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The screen needs a package URI naming this app, built from the scheme "package" and the
        // package name; it starts from the activity, so no new-task flag is needed.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
