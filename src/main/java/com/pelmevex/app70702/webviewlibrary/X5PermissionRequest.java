/*
 * Adapts the X5 WebView's permission request to the shared wrapper, so
 * WebViewUtil.handlePermissionRequest treats it like the platform one; getResources, grant and
 * deny pass unchanged to the request set once in the constructor.
 */
package com.pelmevex.app70702.webviewlibrary;

/**
 * A page's request for camera or microphone in the X5 WebView, seen through
 * {@link WebViewUtil.PermissionRequestWrapper}.
 */
public class X5PermissionRequest implements WebViewUtil.PermissionRequestWrapper {
    private final com.tencent.smtt.export.external.interfaces.PermissionRequest request;

    public X5PermissionRequest(com.tencent.smtt.export.external.interfaces.PermissionRequest request) {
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
