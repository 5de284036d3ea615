/*
 * Holds fixed WebView settings in one shared instance; both flags are constants set to true with
 * no setters, so every reader sees the same values.
 */
package com.pelmevex.app70702.webviewlibrary;

/**
 * Settings shared by the app's web views: pages are cached (WebSettings.LOAD_DEFAULT), and a
 * page's full-screen video gets the app's back button.
 */
public final class WebViewConfig {
    /**
     * The only instance; the private constructor blocks any other.
     */
    public static final WebViewConfig instance = new WebViewConfig();

    private final boolean cacheEnabled = true;
    private final boolean videoBackButton = true;

    private WebViewConfig() {
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /** Whether a page's full-screen video gets the app's own back button over it. */
    public boolean showVideoBackButton() {
        return videoBackButton;
    }
}
