/*
 * Both public entry points come down to one Window call that sets the decor view's system UI
 * flags.
 */
package com.pelmevex.app70702.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

/** Full-screen (immersive) screens: hides the status and navigation bars until the user swipes them in. */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static void applyImmersive(Activity activity) {
        applyImmersiveToWindow(activity.getWindow());
    }

    public static void applyImmersiveToWindow(Window window) {
        // The LAYOUT flags let content draw under the bars, HIDE_NAVIGATION and FULLSCREEN hide
        // the bars, and IMMERSIVE_STICKY shows them only briefly after a swipe. The call replaces
        // every earlier visibility flag of the decor view.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** A dialog shown over a full-screen screen keeps it full-screen. */
    public static void applyImmersiveToDialog(Dialog dialog) {
        applyImmersiveToWindow(dialog.getWindow());
    }
}
