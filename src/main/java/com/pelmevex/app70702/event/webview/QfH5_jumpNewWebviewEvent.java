/*
 * Immutable event holding a function name and a source tag; the tag field is named fromTag here
 * rather than tag, as in the sibling events.
 */
package com.pelmevex.app70702.event.webview;

@SuppressWarnings("all")
public class QfH5_jumpNewWebviewEvent {
    private String functionName;
    private String fromTag;

    public QfH5_jumpNewWebviewEvent(String functionName, String fromTag) {
        this.functionName = functionName;
        this.fromTag = fromTag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getFromTag() {
        return fromTag;
    }
}
