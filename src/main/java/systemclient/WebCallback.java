/*
 * Base class that the system WebView's clients forward page and chrome events to; a screen
 * subclasses it and overrides only the events it handles, and the rest keep the defaults below.
 */
package systemclient;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;

/**
 * Page and chrome events of the system WebView. Every method has a default: full-screen views
 * are refused, alerts confirmed, permission requests and pages with certificate errors refused,
 * the rest ignored; a screen overrides what it handles.
 */
public abstract class WebCallback {
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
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
        // The JsResult must be answered for the page's script to go on; confirming lets it
        // continue without showing anything.
        result.confirm();
    }

    public void onPageStarted(String url, Bitmap favicon) {
    }

    public void onPageFinished(String url) {
    }

    public void onReceivedSslError(SslErrorHandler sslErrorHandler, SslError sslError) {
        // Cancelling stops the load of a page whose certificate check failed; a screen that wants
        // to go on must override this.
        sslErrorHandler.cancel();
    }
}
