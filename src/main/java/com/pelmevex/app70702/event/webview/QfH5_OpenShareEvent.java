/*
 * Event carrying an integer platform value; the no-argument constructor leaves platform at zero,
 * and there is no setter to change it later.
 */
package com.pelmevex.app70702.event.webview;

import com.pelmevex.app70702.base.BaseJsEvent;

public class QfH5_OpenShareEvent extends BaseJsEvent{
    private int platform;

    public QfH5_OpenShareEvent() {
    }

    public QfH5_OpenShareEvent(int platform) {
        this.platform = platform;
    }

    public int getPlatform() {
        return platform;
    }
}
