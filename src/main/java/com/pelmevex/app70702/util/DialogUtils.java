/*
 * Builds and shows one plain message dialog with a single button.
 */
package com.pelmevex.app70702.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Small dialogs that web pages open through the JS bridge.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** Tells the user that the page's content is not trusted (text: the page's explanation). */
    public static void showUnTrustDialog(Activity activity, String text) {
        // A finishing activity can no longer show windows, so no dialog is shown then. The
        // button's null listener simply closes the dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton("知道了", null)
                .show();
    }
}
