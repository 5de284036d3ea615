/*
 * Event carrying one int cover id; setCoverId returns this same instance, so a set call can be
 * chained after creation.
 */
package com.pelmevex.app70702.event;

public class ChangeBgEvent {
    private int coverId;

    public ChangeBgEvent(int coverId) {
        this.coverId = coverId;
    }

    public int getCoverId() {
        return coverId;
    }

    public ChangeBgEvent setCoverId(int coverId) {
        this.coverId = coverId;
        return this;
    }
}
