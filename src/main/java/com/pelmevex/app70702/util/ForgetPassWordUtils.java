package com.pelmevex.app70702.util;

import android.content.Context;
import android.content.Intent;

/**
 * Account-security steps that widgets send the user to: binding a phone number.
 */
public class ForgetPassWordUtils {

    public static void jumpBindPhoneActivity(Context context) {
        IntentUtils.start(context, null, "com.pelmevex.app70702.activity.My.BindPhoneActivity", new Intent());
    }
}
