/*
 * Event carrying an integer hide value that cannot change after construction; building it without
 * arguments leaves hide at zero.
 */
package com.pelmevex.app70702.event.webview;

import com.pelmevex.app70702.base.BaseJsEvent;

public class QfH5_SetSharableEvent extends BaseJsEvent {
    private int hide;
    public QfH5_SetSharableEvent(int hide) {
        this.hide = hide;
    }
    public QfH5_SetSharableEvent() {
    }

    public int getHide() {
        return hide;
    }
}
