/*
 * The constructor fills the tag inherited from BaseJsEvent plus the sign type and the callback
 * name. None of them has a setter, so one event describes a single request and its callback
 * target.
 */
package com.pelmevex.app70702.event.webview;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * A page asks to play a reward ("inspire") video of the given sign type; the result goes back
 * to its function jsCallbackName.
 */
public class InspireVideoEvent extends BaseJsEvent {
    private int type;
    private String jsCallbackName;

    public InspireVideoEvent(String tag, int type, String jsCallbackName) {
        this.tag = tag;
        this.type = type;
        this.jsCallbackName = jsCallbackName;
    }

    public int getType() {
        return type;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
