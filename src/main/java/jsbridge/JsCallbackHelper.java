/*
 * Wraps script evaluation for IWebView so callers need not know the engine: evaluateJs, evaluate
 * and callJs all end in evaluateJsWithCallback, which picks the X5 or system WebView. callback and
 * callbackJson build a call expression as text and run it through the same path, so both inherit
 * its empty-script and null-view checks.
 */
package jsbridge;

import android.text.TextUtils;

import com.wangjing.utilslibrary.Logger;

import webview.IWebView;

/**
 * Runs JavaScript in a page, on whichever engine its IWebView uses ({@link WebviewUtil#isX5}),
 * and answers the page's callbacks: {@code fn(status, data)} or {@code fn(data)}. Data must be a
 * JavaScript expression already (JSON, a quoted string); empty data is passed as null.
 */
public final class JsCallbackHelper {
    private static final String TAG = "JsCallbackHelper";

    private JsCallbackHelper() {
    }

    /** Runs script in the page, ignoring its result. */
    public static void evaluateJs(IWebView webView, String script) {
        evaluateJsWithCallback(webView, script, null, null);
    }

    /**
     * Another name for evaluateJs with the same behavior.
     */
    public static void evaluate(IWebView webView, String script) {
        evaluateJs(webView, script);
    }

    public static void callJs(IWebView webView, String script) {
        evaluateJs(webView, script);
    }

    /**
     * Runs script and hands its result to a callback: the X5 engine takes x5Callback, the
     * system engine callback (either one serves when the other is null).
     */
    public static void evaluateJsWithCallback(IWebView webView, String script,
                                              android.webkit.ValueCallback callback,
                                              com.tencent.smtt.sdk.ValueCallback x5Callback) {
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }
        // Every script is logged in full, data included.
        Logger.log(TAG + ": " + script);
        if (WebviewUtil.isX5(webView)) {
            com.tencent.smtt.sdk.ValueCallback<String> cb = x5Callback;
            // Only the system callback was given, so it is wrapped to receive X5's result string.
            if (cb == null && callback != null) {
                final android.webkit.ValueCallback<String> inner = callback;
                cb = new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        inner.onReceiveValue(value);
                    }
                };
            }
            webView.getX5WebView().evaluateJavascript(script, cb);
        } else if (webView.getWebView() != null) {
            android.webkit.ValueCallback<String> cb = callback != null ? callback : x5Callback;
            // The system WebView requires this call on its UI thread.
            webView.getWebView().evaluateJavascript(script, cb);
        }
    }

    /** Calls the page function functionName(status, data). */
    public static void callback(IWebView webView, int status, String data, String functionName) {
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        // Data is pasted in as code: status 0 with data {"ok":1} runs fn(0,{"ok":1});, empty data
        // runs fn(0,null);, and plain text ok would run fn(0,ok), naming a variable, so strings
        // must arrive quoted.
        evaluateJs(webView, functionName + "(" + status + "," + (TextUtils.isEmpty(data) ? null : data) + ");");
    }

    public static void invokeCallback(IWebView webView, int status, String data, String functionName) {
        callback(webView, status, data, functionName);
    }

    /** Calls the page function functionName(data). */
    public static void callbackJson(IWebView webView, String data, String functionName) {
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        // Same pasting with one argument: empty data runs fn(null);.
        evaluateJs(webView, functionName + "(" + (TextUtils.isEmpty(data) ? null : data) + ");");
    }
}
