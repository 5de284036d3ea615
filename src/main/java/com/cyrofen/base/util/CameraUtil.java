/*
 * Decides whether the camera screen may offer video for a use mode. PHOTO never does. Other modes
 * need an application context and a device that reports both some camera and a microphone.
 */
package com.cyrofen.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pelmevex.app70702.activity.publish.camera.CameraConfig;
import com.wangjing.utilslibrary.ActivityUtil;

/**
 * What the app's camera may do for a use: video needs a camera and a microphone on the device,
 * and the single-picture uses (an avatar: PHOTO) take pictures only.
 */
public final class CameraUtil {

    private CameraUtil() {
    }

    public static boolean isVideoEnabled(CameraConfig.CAMERA_USE_MODE mode) {
        if (mode == CameraConfig.CAMERA_USE_MODE.PHOTO) {
            return false;
        }
        // Without an application context the answer is false, as if the hardware were missing.
        Context context = ActivityUtil.getApplicationContext();
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        // FEATURE_CAMERA_ANY accepts a front or back camera alike.
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                && pm.hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
    }
}
