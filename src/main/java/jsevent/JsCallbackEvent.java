/*
 * Carries only the name of a page function, stored unchecked; the content of the answer is not
 * part of the event.
 */
package jsevent;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * A page request that is answered by calling the page's JavaScript function jsCallbackName.
 */
public class JsCallbackEvent extends BaseJsEvent {
    private final String jsCallbackName;

    public JsCallbackEvent(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
