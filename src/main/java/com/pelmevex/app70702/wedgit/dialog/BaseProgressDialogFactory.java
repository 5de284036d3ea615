/*
 * Returns a new indeterminate spinner ProgressDialog that a tap outside does not close; the caller
 * configures and shows it.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Makes the spinner dialog shown while a request runs; the caller sets the message and shows it.
 */
public class BaseProgressDialogFactory {

    public static ProgressDialog getProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }
}
