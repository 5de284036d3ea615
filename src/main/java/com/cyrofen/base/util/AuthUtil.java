/*
 * Offers the one-click carrier login only when the SIM state reads ready.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Whether the carrier's one-click phone check can be used: it authenticates the SIM through the
 * carrier's gateway, so it needs a SIM card that is ready. Without one the screens fall back to
 * typing the number and an SMS code.
 */
public final class AuthUtil {

    private AuthUtil() {
    }

    public static boolean canOneClickLogin(Context context) {
        if (context == null) {
            return false;
        }
        // Any SIM state other than SIM_STATE_READY (absent, locked, unknown) gives false. A device
        // with no telephony service also gives false.
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
