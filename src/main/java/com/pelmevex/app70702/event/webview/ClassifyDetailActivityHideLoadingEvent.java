/*
 * Immutable event carrying only a tag string, set once in the constructor and read back through
 * getTag.
 */
package com.pelmevex.app70702.event.webview;

public class ClassifyDetailActivityHideLoadingEvent {
    private String tag;

    public ClassifyDetailActivityHideLoadingEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
