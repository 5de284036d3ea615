/*
 * Converts density-independent and scale-independent units to whole pixels from the resources'
 * display metrics, and reads screen size, 64-bit support and tablet size.
 */
package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Converts dp and sp to pixels and reads the screen's size.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font-size setting, so the same sp value grows when the
        // user enlarges text.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width and height come from the current display metrics, so they swap when the
        // orientation changes.
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** True when the device runs 64-bit code. */
    public static boolean is64Bit() {
        // A non-empty list of supported 64-bit ABIs means the device can run 64-bit code; it says
        // nothing about which ABI this process uses.
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    /** True for a tablet-sized screen (large or bigger). */
    public static boolean isPad(Context context) {
        // The size bits hold an ordered value (small, normal, large, xlarge), so the comparison
        // matches both large and xlarge.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
