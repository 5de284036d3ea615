/*
 * Singleton that keeps at most one ProgressDialog. show() always dismisses the previous one first,
 * then opens a new dialog over ActivityUtil's top activity. dismiss() closes the dialog and
 * forgets the reference.
 */
package progress;

import android.app.Activity;
import android.app.ProgressDialog;

import com.wangjing.utilslibrary.ActivityUtil;

/**
 * One progress dialog for the whole app, shown over the top screen while something runs
 * (e.g. a permission request) and dismissed when it ends.
 */
public final class ProgressHelper {
    public static final ProgressHelper instance = new ProgressHelper();

    private ProgressDialog dialog;

    private ProgressHelper() {
    }

    public void show(String message) {
        dismiss();
        Activity activity = ActivityUtil.getTopActivity();
        // With no usable activity nothing is shown, and since dismiss() already ran, the helper
        // then holds no dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = ProgressDialog.show(activity, null, message);
    }

    public void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The screen it was shown over is gone already.
            }
            // Cleared even when dismissing failed, so a dead dialog is never retried.
            dialog = null;
        }
    }
}
