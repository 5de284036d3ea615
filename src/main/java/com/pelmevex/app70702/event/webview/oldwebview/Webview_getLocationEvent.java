/*
 * BaseJsEvent carrying one method string, set once in the constructor and exposed read-only.
 */
package com.pelmevex.app70702.event.webview.oldwebview;

import com.pelmevex.app70702.base.BaseJsEvent;

public class Webview_getLocationEvent extends BaseJsEvent {
    private String method;

    public Webview_getLocationEvent(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }
}
