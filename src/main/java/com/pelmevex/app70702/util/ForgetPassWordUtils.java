/*
 * Opens BindPhoneActivity through IntentUtils.start, which skips a null context and adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an activity.
 */
package com.pelmevex.app70702.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app70702.activity.My.BindPhoneActivity;

/**
 * Account-security steps that widgets send the user to: binding a phone number.
 */
public class ForgetPassWordUtils {

    public static void jumpBindPhoneActivity(Context context) {
        IntentUtils.start(context, BindPhoneActivity.class, new Intent());
    }
}
