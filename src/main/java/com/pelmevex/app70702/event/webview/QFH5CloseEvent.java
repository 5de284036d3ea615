/*
 * Holds one tag string set by the constructor; the field is package-private, so same-package code
 * can also read or change it directly.
 */
package com.pelmevex.app70702.event.webview;

public class QFH5CloseEvent {
    String tag;

    public QFH5CloseEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
