/*
 * Keeps one IWebView for a screen.
 */
package webview;

/** Holds the web view of a screen, so that a screen builds it once and keeps it. */
public class WebviewHost {
    /**
     * Set only in the constructor and never changed.
     */
    private IWebView webView;

    public WebviewHost(IWebView webView) {
        this.webView = webView;
    }

    public IWebView getWebView() {
        return webView;
    }
}
