/*
 * Immutable pair of a function name and a tag, fixed at construction and read back through
 * getters; the constructor takes functionName first.
 */
package com.pelmevex.app70702.event.webview;

public class PostSideEvent {
    private String functionName;
    private String tag;

    public PostSideEvent(String functionName, String tag) {
        this.functionName = functionName;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }
}
