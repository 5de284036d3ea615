/*
 * Immutable event carrying one integer platType value, fixed at construction.
 */
package com.pelmevex.app70702.event.webview;

public class QfH5_ShareSuccessEvent {
    private int platType;

    public QfH5_ShareSuccessEvent(int platType) {
        this.platType = platType;
    }

    public int getPlatType() {
        return platType;
    }
}
