/*
 * Receives the reply to one SMS-code send from ThirdLoginBindPhoneActivity and works directly on
 * that activity's package-visible fields. Return 0 starts the resend countdown, 705 shows a
 * one-button tip, and other codes may refresh the captcha. onAfter closes the sending dialog that
 * the send methods opened.
 */
package com.pelmevex.app70702.activity.login;

import com.cyrofen.base.entity.BaseEntity;
import com.wangjing.utilslibrary.StringUtils;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import retrofit2.Call;

class SmsCodeCallback extends QfCallback<BaseEntity<String>> {

    final ThirdLoginBindPhoneActivity activity;
    /**
     * True when the send came from sendSmsWithCode rather than the image-code path; in that case
     * no error leads to a captcha refresh or cleared fields.
     */
    final boolean skipImageVerify;

    public SmsCodeCallback(ThirdLoginBindPhoneActivity activity, boolean skipImageVerify) {
        this.activity = activity;
        this.skipImageVerify = skipImageVerify;
    }

    @Override
    public void onSuc(BaseEntity<String> entity) {
        if (entity.getRet() == 0) {
            activity.setSmsButtonState(ThirdLoginBindPhoneActivity.STATE_COUNTING);
        }
    }

    @Override
    public void onOtherRet(BaseEntity<String> entity, int code) {
        String text = entity.getText();
        // For 705 an empty server text falls back to a fixed message. The confirm button is
        // rebound to DismissDialogClickListener, which also resets fields when clicked.
        if (code == 705) {
            if (StringUtils.isEmpty(text)) {
                text = "该手机已被注册";
            }
            activity.tipDialog.showWithOneButton(text, "确定");
            activity.tipDialog.getConfirmButton().setOnClickListener(new DismissDialogClickListener(this));
            if (!skipImageVerify) {
                activity.getAllowOpenImageVerify_v5(activity.sessKey);
            }
        } else {
            // Any other non-success code gets a fresh image for the current sessKey and clears
            // both code inputs, but only on the image-code path.
            if (!skipImageVerify) {
                activity.getAllowOpenImageVerify_v5(activity.sessKey);
                activity.etChecksms.setText("");
                activity.etCheck.setText("");
            }
        }
    }

    @Override
    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int i) {

    }

    @Override
    public void onAfter() {
        activity.sendingDialog.dismiss();
    }
}
