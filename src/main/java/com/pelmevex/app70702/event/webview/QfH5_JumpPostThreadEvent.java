/*
 * Immutable event carrying one integer state value, set by the constructor.
 */
package com.pelmevex.app70702.event.webview;

public class QfH5_JumpPostThreadEvent {
    private int state;

    public QfH5_JumpPostThreadEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
