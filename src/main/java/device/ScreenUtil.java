/*
 * Holds the system display width in pixels from class loading on; the value is never refreshed.
 */
package device;

import android.content.res.Resources;

/** The device's screen size in pixels, read once when first used. */
public final class ScreenUtil {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    private ScreenUtil() {
    }
}
