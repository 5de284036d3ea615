/*
 * Overridable hooks for X5 page and chrome events, with the same defaults as the system-engine
 * base class but using X5's own callback types.
 */
package x5client;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/**
 * Page and chrome events of the X5 WebView, with the same defaults as
 * {@link systemclient.WebCallback}.
 */
public abstract class X5WebCallback {
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
    }

    public void onHideCustomView() {
    }

    public void onProgressChanged(int newProgress) {
    }

    public void onReceivedTitle(String title) {
    }

    public void onPermissionRequest(PermissionRequest permissionRequest) {
        // A page gets no device access unless a screen overrides this.
        permissionRequest.deny();
    }

    public void onJsAlert(String url, String msg, JsResult result) {
        // Answering the JsResult lets the page's script go on.
        result.confirm();
    }

    public void onPageStarted(String url, Bitmap favicon) {
    }

    public void onPageFinished(String url) {
    }

    public void onReceivedSslError(SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling aborts the load of a page whose certificate check failed.
        sslErrorHandler.cancel();
    }
}
