/*
 * Sets the decor view's system UI flags in a single call, replacing any flags set earlier.
 */
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.view.View;

/**
 * Full-screen switches for an activity's window.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** Hides the status and navigation bars (immersive, they come back on a swipe). */
    public static void hideSystemUI(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // The LAYOUT_ flags lay the content out behind the bars so it doesn't shift when they
        // hide. IMMERSIVE_STICKY lets the bars reappear for a moment on a swipe.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
