/*
 * Hooks into the system WebView's navigation; both overloads, by URL string or by request, report
 * whether the listener took the URL itself.
 */
package systemclient;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/** Navigations of the system WebView; true when the listener handled the URL itself. */
public interface UrlLoadingListener {
    boolean shouldOverrideUrlLoading(WebView view, String url);

    boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);
}
