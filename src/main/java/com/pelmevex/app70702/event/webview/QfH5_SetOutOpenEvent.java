/*
 * Event holding an integer hideOut value that cannot change after construction; it stays zero when
 * the no-argument constructor is used.
 */
package com.pelmevex.app70702.event.webview;

import com.pelmevex.app70702.base.BaseJsEvent;

public class QfH5_SetOutOpenEvent extends BaseJsEvent {
    private int hideOut;
    public QfH5_SetOutOpenEvent(){
    }

    public QfH5_SetOutOpenEvent(int hideOut) {
        this.hideOut = hideOut;
    }

    public int getHideOut() {
        return hideOut;
    }
}
