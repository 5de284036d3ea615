/*
 * Lets the X5 web view's resource loads be answered locally, by request object or by URL string; a
 * null answer falls back to the network.
 */
package x5client;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

/** Resource requests of the X5 WebView; a response replaces the network, null lets it load. */
public interface X5InterceptListener {
    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

    WebResourceResponse shouldInterceptRequest(WebView view, String url);
}
