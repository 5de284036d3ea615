/*
 * Sets up the Tencent X5 web engine through QbSdk and exposes a flag, read from a resource,
 * marking an overseas site. initWebEngine forwards to WebCoreInitializer.init through
 * initWebEngineCore. preloadX5Engine applies TBS settings and allows kernel download without Wi-Fi
 * before starting X5 initialization, which reports through the supplied callback.
 */
package com.pelmevex.app70702.util;

import android.content.Context;

import com.pelmevex.app70702.R;
import com.tencent.smtt.sdk.QbSdk;
import com.wangjing.utilslibrary.ResourcesUtil;

import java.util.HashMap;

public class TbsInitHelper {
    
    public static final String logTag = "r";
    
    public static boolean isOverseasSite() {
        return ResourcesUtil.getBoolean(R.bool.site_from_oversea);
    }
    
    public static void initWebEngine(final Context context, boolean isUseX5Core) {

        initWebEngineCore(context, isUseX5Core);

    }

    public static void initWebEngineCore(final Context context, boolean isUseX5Core) {

        WebCoreInitializer.init(context, isUseX5Core);

    }
    
    public static void preloadX5Engine(final Context context, QbSdk.PreInitCallback prd){
    
        HashMap<String, Object> map = new HashMap<>();
        // These options are handed to initTbsSettings before initX5Environment runs, so they are
        // in place when initialization starts.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.setDownloadWithoutWifi(true);

        //x5内核初始化接口
        QbSdk.initX5Environment(context, prd);
    }

}
