/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: adapts the density
 * so that the design width (dp) fills the screen width, with the members the app calls.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public final class AutoSize {

    private AutoSize() {
    }

    /** Reads the settings; the library's multi-process support needs nothing more here. */
    public static void initCompatMultiProcess(Context context) {
        // Unlike the library's init, this registers no lifecycle callbacks, so no activity adapts
        // unless autoConvertDensityOfGlobal is called.
        AutoSizeConfig.getInstance().init(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /**
     * Sets the activity's and the application's density to screen width / design width; without a
     * design width in the manifest the density stays the device's own.
     */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        // Always width-based here; the library can adapt to the design height instead.
        if (config.getDesignWidthInDp() > 0) {
            float density = config.getScreenWidth() * 1f / config.getDesignWidthInDp();
            float scaledDensity = config.isExcludeFontScale() ? density
                    : density * (config.getInitScaledDensity() / config.getInitDensity());
            apply(activity.getResources().getDisplayMetrics(), density, scaledDensity);
            apply(activity.getApplication().getResources().getDisplayMetrics(), density, scaledDensity);
        }
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = scaledDensity;
    }
}
