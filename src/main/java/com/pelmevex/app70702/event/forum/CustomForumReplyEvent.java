/*
 * Extends BaseJsEvent with an anonymous value held as an int, plus a callback name and its
 * parameter string. All three are filled by setters, since the class has only the implicit
 * constructor.
 */
package com.pelmevex.app70702.event.forum;

import com.pelmevex.app70702.base.BaseJsEvent;

public class CustomForumReplyEvent extends BaseJsEvent {

    /**
     * An int rather than a boolean, so any value is accepted; it stays 0 until set.
     */
    private int anonymous;

    private String callbackName;

    /**
     * Stored as a raw string; nothing here parses it or checks its format.
     */
    private String callbackParams;

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public void setCallbackName(String callbackName) {
        this.callbackName = callbackName;
    }

    public String getCallbackParams() {
        return callbackParams;
    }

    public void setCallbackParams(String callbackParams) {
        this.callbackParams = callbackParams;
    }
}
