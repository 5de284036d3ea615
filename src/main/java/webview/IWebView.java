/*
 * Lets screens configure, load and tear down a web view through one type; calls tied to an engine,
 * such as hit tests and the raw view, come in a system variant and an X5 variant.
 */
package webview;

import android.view.View;

/**
 * A web view of the app, system or X5. Callers run scripts and load pages through it without
 * knowing which engine is behind it: getWebView() is the system WebView and getX5WebView() the
 * X5 one; the one not in use is null.
 */
public interface IWebView {
    /** The view to put into a layout. */
    View getIView();

    android.webkit.WebView getWebView();

    com.tencent.smtt.sdk.WebView getX5WebView();

    /** Applies the builder's settings, bridges, clients and listeners. */
    void setWebviewBuilderWithBuild(WebviewBuilder builder);

    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    String getUserAgentString();

    void setAcceptThirdPartyCookies(boolean accept);

    int getScrollY2();

    void scrollTo(int x, int y);

    android.webkit.WebView.HitTestResult getHitTestResult2();

    com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5();

    /** Stops loading, detaches the view from its parent and frees the engine. */
    void destroyWebview();
}
