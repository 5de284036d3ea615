/*
 * Handles the OK button of the dialog that SmsCodeCallback shows for return code 705. It clears
 * the phone field and closes the dialog.
 */
package com.pelmevex.app70702.activity.login;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    private final SmsCodeCallback callback;

    public DismissDialogClickListener(SmsCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.etPhone.setText("");
        callback.activity.tipDialog.dismiss();
        // skipImageVerify is false only for sends made with an image code, so only that path
        // fetches a new captcha and empties both code fields.
        if (!callback.skipImageVerify) {
            callback.activity.getAllowOpenImageVerify_v5(callback.activity.sessKey);
            callback.activity.etChecksms.setText("");
            callback.activity.etCheck.setText("");
        }
    }
}
