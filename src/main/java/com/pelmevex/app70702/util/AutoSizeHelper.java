/*
 * Feeds screen sizes to the AndroidAutoSize library. resetScreenSize sets AutoSizeConfig's screen
 * width from the activity. adjustAutoSize returns a context wrapper whose resources report
 * AutoSize's initial density on every lookup.
 */
package com.pelmevex.app70702.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;

import com.wangjing.utilslibrary.DeviceUtils;

import me.jessyan.autosize.AutoSizeConfig;

public class AutoSizeHelper {

    public static void resetScreenSize(Activity activity) {
        int screenWidth = 0;
        // Only an explicit SCREEN_ORIENTATION_LANDSCAPE request uses the screen height as the
        // width. For example, on a 1080×2340 display a landscape request sets 2340 and anything
        // else sets 1080.
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            screenWidth = DeviceUtils.getScreenWidth(activity);
        } else {
            screenWidth = DeviceUtils.getScreenHeight(activity);
        }
        AutoSizeConfig.getInstance().setScreenWidth(screenWidth);
    }

    public static Context adjustAutoSize(Context context) {
        // Wraps the context so its resources always report AutoSize's initial density
        return new ContextWrapper(context) {
            private Resources mResources;

            {
                // A separate Resources object is built from the base context's assets, metrics and
                // configuration, so density writes go to this object's metrics.
                Resources appResources = super.getResources();
                mResources = new Resources(appResources.getAssets(), appResources.getDisplayMetrics(),
                        appResources.getConfiguration());
            }

            @Override
            public Resources getResources() {
                // Density is written on every call, so the initial density is restored even if
                // something has changed it since the last lookup.
                mResources.getDisplayMetrics().density = AutoSizeConfig.getInstance().getInitDensity();
                return mResources;
            }
        };
    }

}
