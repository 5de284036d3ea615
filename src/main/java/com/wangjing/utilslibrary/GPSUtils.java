/*
 * Counts location as on when either the GPS provider or the network provider is enabled, and
 * reports false when there is no location service.
 */
package com.wangjing.utilslibrary;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether location is switched on.
 */
public final class GPSUtils {
    private GPSUtils() {
    }

    public static boolean isOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
