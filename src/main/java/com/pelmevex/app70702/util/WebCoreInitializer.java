/*
 * init records the caller's choice, then either forces the system WebView or starts the X5 preload
 * through TbsInitHelper, logging when its core and views finish. isX5Requested reports only the
 * recorded choice, not whether X5 actually loaded.
 */
package com.pelmevex.app70702.util;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;
import com.wangjing.utilslibrary.Logger;

/**
 * Chooses the web views' engine: the X5 core (loaded by the Tencent SDK) when the site uses it,
 * else the system WebView, which the app's web views then use throughout.
 */
public final class WebCoreInitializer {
    /**
     * Written under the class lock in init; false until init runs.
     */
    private static boolean x5Requested;

    private WebCoreInitializer() {
    }

    public static synchronized void init(Context context, boolean isUseX5Core) {
        x5Requested = isUseX5Core;
        if (!isUseX5Core) {
            QbSdk.forceSysWebView();
            return;
        }
        // The callbacks only log. The isX5 flag of onViewInitFinished, which tells the engine
        // actually in use, is not stored.
        TbsInitHelper.preloadX5Engine(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Logger.d(TbsInitHelper.logTag, "x5 core init finished");
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Logger.d(TbsInitHelper.logTag, "x5 view init finished, x5: " + isX5);
            }
        });
    }

    public static boolean isX5Requested() {
        return x5Requested;
    }
}
