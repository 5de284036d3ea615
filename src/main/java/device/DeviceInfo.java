package device;

import android.content.res.Resources;

/**
 * Facts about this device that pages are told about (the thread screen sends
 * {@code screen-width} as a request header).
 */
public final class DeviceInfo {
    /** The screen width in pixels. */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    /** The screen height in pixels. */
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    private DeviceInfo() {
    }
}
