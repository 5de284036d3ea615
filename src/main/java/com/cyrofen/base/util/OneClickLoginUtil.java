/*
 * Decides whether one-click login can be offered by asking TelephonyManager for a ready SIM and a
 * non-empty network operator code.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * One-click login (the carrier confirms the device's phone number) needs a ready SIM card on a
 * mobile network; without one the sign-up and login screens fall back to the SMS-code forms.
 */
public final class OneClickLoginUtil {

    private OneClickLoginUtil() {
    }

    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY
                    && tm.getNetworkOperator() != null && !tm.getNetworkOperator().isEmpty();
        } catch (SecurityException e) {
            return false;
        }
    }
}
