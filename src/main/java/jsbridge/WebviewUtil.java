/*
 * Decides the engine through X5Utils.canUseX5, so JsCallbackHelper picks X5 or system calls from
 * one check.
 */
package jsbridge;

import com.pelmevex.app70702.util.X5Utils;

import webview.IWebView;

/** Which engine a web view runs on. */
public final class WebviewUtil {
    private WebviewUtil() {
    }

    /** True only when the X5 engine is switched on and the view really has an X5 WebView. */
    public static boolean isX5(IWebView webView) {
        return X5Utils.canUseX5(webView);
    }
}
