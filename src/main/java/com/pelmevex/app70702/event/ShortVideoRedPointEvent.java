/*
 * Event pairing a tag string with an int new_post count. Both are set in the constructor and can
 * be replaced through setters.
 */
package com.pelmevex.app70702.event;

public class ShortVideoRedPointEvent {
    private String tag;
    private int new_post;

    public ShortVideoRedPointEvent(String tag, int new_post) {
        this.tag = tag;
        this.new_post = new_post;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getNew_post() {
        return new_post;
    }

    public void setNew_post(int new_post) {
        this.new_post = new_post;
    }
}
