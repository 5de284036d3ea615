/*
 * Passes pixel conversion and screen size on to DensityUtil, with screenWidth a second name for
 * getScreenWidth, and reads the system release and the device maker from static Build fields that
 * need no context.
 */
package com.wangjing.utilslibrary;

import android.content.Context;

/**
 * Pixel sizes and the screen's size; see {@link DensityUtil}.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return DensityUtil.sp2px(context, sp);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtil.getScreenHeight(context);
    }

    public static int screenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    /** The system's name and release as the debug page shows it, e.g. "Android 15". */
    public static String getSystemName() {
        return "Android " + android.os.Build.VERSION.RELEASE;
    }

    /** The maker of the device (Build.MANUFACTURER). */
    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }
}
