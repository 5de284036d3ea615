/*
 * Reads the app's night mode and the notification switch on each call, and clears
 * InputMethodManager's view references by reflection. None of these methods keeps state of its
 * own.
 */
package com.wangjing.utilslibrary;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;

/**
 * System switches the app reads, and a fix for the input method's leaked view.
 */
public final class SystemUtils {
    private SystemUtils() {
    }

    /** Whether the app shows its dark (night) theme. */
    public static boolean isNightMode() {
        int mode = androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode();
        // An explicit AppCompat night mode decides the answer. Any other mode, such as
        // follow-system, falls through to the system configuration.
        if (mode == androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES) {
            return true;
        }
        if (mode == androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO) {
            return false;
        }
        // Resources.getSystem() carries the system-wide configuration rather than an activity's,
        // so a per-activity local night mode is not seen here.
        return (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isNotificationEnabled(Context context) {
        // Reads the switch afresh on every call, so the result follows the user's changes made in
        // settings.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * The input method manager keeps the last focused view (and so its activity) alive; this
     * clears those references.
     */
    public static void fixFocusedViewLeak(Application application) {
        if (application == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Each field is cleared in its own try, so one missing name doesn't stop the others from
        // being cleared.
        for (String name : new String[]{"mServedView", "mNextServedView", "mCurRootView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(imm, null);
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // not on this Android version
            }
        }
    }
}
