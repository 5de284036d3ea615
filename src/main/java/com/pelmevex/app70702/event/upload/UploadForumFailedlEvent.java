/*
 * Holds one publish_index int. The no-argument constructor leaves it at 0, which a receiver cannot
 * tell apart from an explicit index of 0.
 */
package com.pelmevex.app70702.event.upload;

public class UploadForumFailedlEvent {

    private int publish_index;

    public int getPublish_index() {
        return publish_index;
    }

    public void setPublish_index(int publish_index) {
        this.publish_index = publish_index;
    }


    public UploadForumFailedlEvent(int publish_index) {
        this.publish_index = publish_index;
    }

    public UploadForumFailedlEvent() {

    }
}
