/*
 * Reads the system display width once, when the class is first loaded, and keeps it as text. A
 * later rotation does not change the stored value.
 */
package device;

import android.content.res.Resources;

/**
 * Facts about this device that pages are told about (the thread screen sends
 * {@code screen-width} as a request header).
 */
public final class DeviceInfo {
    /** The screen width in pixels, as text (it goes into request headers). */
    public static String screenWidth = String.valueOf(Resources.getSystem().getDisplayMetrics().widthPixels);

    private DeviceInfo() {
    }
}
