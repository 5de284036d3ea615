/*
 * Holds one publish_index int. When built with no argument it stays 0, the same value an explicit
 * index of 0 would give.
 */
package com.pelmevex.app70702.event.upload;

public class UploadPaiFailedEvent {

    private int publish_index;

    public UploadPaiFailedEvent() {
    }

    public UploadPaiFailedEvent(int publish_index) {
        this.publish_index = publish_index;
    }

    public int getPublish_index() {
        return publish_index;
    }

    public void setPublish_index(int publish_index) {
        this.publish_index = publish_index;
    }

}
