package com.pelmevex.app70702.webviewlibrary;

/**
 * Settings shared by the app's web views. Pages are cached (WebSettings.LOAD_DEFAULT) unless
 * caching is switched off, e.g. while a page under development must always come fresh.
 */
public final class WebViewConfig {
    public static final WebViewConfig instance = new WebViewConfig();

    private volatile boolean cacheEnabled = true;

    private WebViewConfig() {
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }
}
