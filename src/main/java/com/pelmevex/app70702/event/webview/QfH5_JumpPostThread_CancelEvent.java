/*
 * Immutable event holding a tag and a function name; its constructor takes tag first, the reverse
 * of PostSideEvent and PostThreadEvent.
 */
package com.pelmevex.app70702.event.webview;

public class QfH5_JumpPostThread_CancelEvent {
    private String tag;
    private String functionName;

    public QfH5_JumpPostThread_CancelEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getTag() {
        return tag;
    }
}
