/*
 * The constructor sets the tag inherited from BaseJsEvent together with the video's width and
 * height. These have no setters and are not checked, so zero or negative sizes pass through
 * unchanged.
 */
package com.pelmevex.app70702.event.webview;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * A page reports the size of the video it shows full screen, so that the screen can turn to
 * landscape for a wide one.
 */
public class FullVideoSizeEvent extends BaseJsEvent {
    private int width;
    private int height;

    public FullVideoSizeEvent(String tag, int width, int height) {
        this.tag = tag;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
