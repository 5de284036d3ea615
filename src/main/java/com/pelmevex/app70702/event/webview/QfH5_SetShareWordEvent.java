/*
 * Event holding a share word and a JS callback name; its constructor also assigns the tag field
 * inherited from BaseJsEvent.
 */
package com.pelmevex.app70702.event.webview;

import com.pelmevex.app70702.base.BaseJsEvent;

public class QfH5_SetShareWordEvent extends BaseJsEvent{
    private String word;
    private String jsCallbackName;

    public QfH5_SetShareWordEvent(String tag, String word, String jsCallbackName) {
        this.tag = tag;
        this.word = word;
        this.jsCallbackName = jsCallbackName;
    }

    public String getWord() {
        return word;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
