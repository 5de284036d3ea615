/*
 * One static method that pins the resources' font scale.
 */
package com.pelmevex.app70702.util;

import android.content.res.Configuration;
import android.content.res.Resources;

/** The app draws text at its own sizes, whatever font size the system is set to. */
public class FontUtils {

    /** Resets the resources' font scale to 1 when the system's font size has changed it. */
    public static void setScaleFont(Resources resources) {
        if (resources == null) {
            return;
        }
        Configuration configuration = resources.getConfiguration();
        // Example: a system scale of 1.3 is set back to 1 and pushed with updateConfiguration,
        // while a scale of exactly 1 is left alone. The change is made on the Configuration object
        // the resources hand back.
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
