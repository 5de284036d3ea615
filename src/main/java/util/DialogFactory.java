/*
 * One place to get the app's spinner ProgressDialog, delegating to BaseProgressDialogFactory.
 */
package util;

import android.app.ProgressDialog;
import android.content.Context;

import com.pelmevex.app70702.wedgit.dialog.BaseProgressDialogFactory;

/**
 * Makes the app's common dialogs.
 */
public class DialogFactory {

    /** The spinner dialog shown while a request runs; the caller sets the message and shows it. */
    public static ProgressDialog createProgressDialog(Context context) {
        return BaseProgressDialogFactory.getProgressDialog(context);
    }
}
