/*
 * Applies one set of page settings to either the platform WebView or the X5 WebView. The two
 * methods set the same values in the same order, and a null view is ignored.
 */
package com.cyrofen.base.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The settings every page of the site needs: scripts and DOM storage, pages fitted to the
 * screen, text at 100 % whatever the system font size, videos that start without a tap, and
 * http images inside https pages.
 */
public final class WebSettingsUtil {
    private WebSettingsUtil() {
    }

    public static void applySystemSettings(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Database storage is switched on alongside DOM storage for pages that use the older Web
        // SQL API.
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Compatibility mode lets some insecure content load in secure pages, while the platform
        // still blocks the riskier kinds such as scripts.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // File access stays off, so pages cannot load file: URLs from the device.
        settings.setAllowFileAccess(false);
    }

    public static void applyX5Settings(com.tencent.smtt.sdk.WebView webView) {
        if (webView == null) {
            return;
        }
        com.tencent.smtt.sdk.WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setAllowFileAccess(false);
    }
}
