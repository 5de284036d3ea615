/*
 * X5 version of the URL loading hook, taking X5's WebView and request types; true means the
 * listener took the URL.
 */
package x5client;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

/** Navigations of the X5 WebView; true when the listener handled the URL itself. */
public interface X5UrlLoadingListener {
    boolean shouldOverrideUrlLoading(WebView webView, String url);

    boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request);
}
