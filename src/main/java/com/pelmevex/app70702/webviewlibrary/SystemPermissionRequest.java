/*
 * Adapts the platform WebView's permission request to the shared wrapper, so
 * WebViewUtil.handlePermissionRequest can read, grant or deny it the same way as an X5 request;
 * every method only forwards to the wrapped request, which is fixed in the constructor.
 */
package com.pelmevex.app70702.webviewlibrary;

/**
 * A page's request for camera or microphone in the system WebView, seen through
 * {@link WebViewUtil.PermissionRequestWrapper}.
 */
public class SystemPermissionRequest implements WebViewUtil.PermissionRequestWrapper {
    private final android.webkit.PermissionRequest request;

    public SystemPermissionRequest(android.webkit.PermissionRequest request) {
        this.request = request;
    }

    @Override
    public String[] getResources() {
        return request.getResources();
    }

    @Override
    public void grant(String[] resources) {
        request.grant(resources);
    }

    @Override
    public void deny() {
        request.deny();
    }
}
