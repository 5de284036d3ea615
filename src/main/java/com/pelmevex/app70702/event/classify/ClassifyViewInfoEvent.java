/*
 * Fixed after construction: a tag, an info id and a JS callback name are set once and exposed
 * through getters only, with no setters.
 */
package com.pelmevex.app70702.event.classify;

public class ClassifyViewInfoEvent {

    private String tag;
    private int info_Id;
    /**
     * Kept as a plain string; nothing checks that it is non-null or non-empty.
     */
    private String jsCallbackName;

    public ClassifyViewInfoEvent(String tag, int info_Id, String jsCallbackName) {
        this.tag = tag;
        this.info_Id = info_Id;
        this.jsCallbackName = jsCallbackName;
    }

    public String getTag() {
        return tag;
    }

    public int getInfo_Id() {
        return info_Id;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
