/*
 * Toggles full screen for the status bar with window flags and for the navigation bar with
 * decor-view system UI flags. The two are independent, so callers set each.
 */
package com.cyrofen.base.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/** Shows or hides the status and navigation bars of a screen (full-screen video). */
public final class WindowUtil {
    private WindowUtil() {
    }

    public static void setStatusBarVisible(Activity activity, boolean visible) {
        if (visible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setNavigationBarVisible(Activity activity, boolean visible) {
        View decor = activity.getWindow().getDecorView();
        // IMMERSIVE_STICKY lets a swipe show the bars briefly without clearing the hidden state.
        // SYSTEM_UI_FLAG_VISIBLE clears every other UI flag too.
        decor.setSystemUiVisibility(visible ? View.SYSTEM_UI_FLAG_VISIBLE
                : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
