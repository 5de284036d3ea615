/*
 * Immutable event holding a callback function name, a tag, a JSON string of URLs and an integer
 * state, all fixed by the constructor and exposed only through getters.
 */
package com.pelmevex.app70702.event.webview;

public class JsUploadEvent {
    private String functionName;
    private String tag;
    /**
     * Kept as raw JSON text; nothing in this class parses or checks it.
     */
    private String jsonUrls;
    private int state;

    public JsUploadEvent(String functionName, String tag, String jsonUrls,int state) {
        this.functionName = functionName;
        this.tag = tag;
        this.jsonUrls = jsonUrls;
        this.state = state;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getJsonUrls() {
        return jsonUrls;
    }

    public int getState() {
        return state;
    }
}
