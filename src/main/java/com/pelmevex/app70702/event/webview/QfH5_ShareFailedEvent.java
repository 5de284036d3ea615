/*
 * Immutable event carrying a single failure reason string, read back through getFailedReason.
 */
package com.pelmevex.app70702.event.webview;

public class QfH5_ShareFailedEvent {
    private String failedReason;

    public QfH5_ShareFailedEvent(String failedReason) {
        this.failedReason = failedReason;
    }

    public String getFailedReason() {
        return failedReason;
    }
}
