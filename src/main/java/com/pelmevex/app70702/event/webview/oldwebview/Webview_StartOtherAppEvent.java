/*
 * Event holding only the package name of another app to start; the name is set once in the
 * constructor and is read-only after that.
 */
package com.pelmevex.app70702.event.webview.oldwebview;

import com.pelmevex.app70702.base.BaseJsEvent;

public class Webview_StartOtherAppEvent extends BaseJsEvent {
    private String packageName;

    public Webview_StartOtherAppEvent(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
