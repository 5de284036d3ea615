/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: its settings, with
 * the members the app calls. The design width comes, as in the library, from the manifest's
 * <meta-data android:name="design_width_in_dp">.
 */
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private float initDensity = Resources.getSystem().getDisplayMetrics().density;
    private float initScaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
    private int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    private int designWidthInDp;
    private boolean excludeFontScale;
    private onAdaptListener onAdaptListener;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the design width from the manifest and the device's own density. */
    void init(Context context) {
        initDensity = context.getResources().getDisplayMetrics().density;
        initScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Only the width key is read, though the library also reads design_height_in_dp; a
                // missing key leaves 0, which AutoSize treats as no adaptation.
                designWidthInDp = info.metaData.getInt("design_width_in_dp", 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            designWidthInDp = 0;
        }
    }

    /** The screen width in px that the design width is stretched over. */
    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    /** The device's own density, before any adaptation. */
    public float getInitDensity() {
        return initDensity;
    }

    float getInitScaledDensity() {
        return initScaledDensity;
    }

    int getDesignWidthInDp() {
        return designWidthInDp;
    }

    /** When true, the system's font size setting does not change text sizes. */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    boolean isExcludeFontScale() {
        return excludeFontScale;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }

    onAdaptListener getOnAdaptListener() {
        return onAdaptListener;
    }
}
