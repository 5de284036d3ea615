/*
 * Extends BaseJsEvent with a request URL, extra parameters, a component-control string, a JS
 * callback name and a forum id, all filled through setters. Every string starts null and fid
 * starts at 0.
 */
package com.pelmevex.app70702.event.forum;

import com.pelmevex.app70702.base.BaseJsEvent;

public class JumpCustomReplyEvent extends BaseJsEvent {

    /**
     * Stored as given, with no URL format check.
     */
    private String requestUrl;
    /**
     * Kept as an opaque string; this class neither parses it nor merges it into requestUrl.
     */
    private String additionalParams;
    private String componentControl;
    private String jsCallbackName;
    /**
     * Stays 0 until setFid runs; nothing here rejects zero or negative ids.
     */
    private int fid;

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getAdditionalParams() {
        return additionalParams;
    }

    public void setAdditionalParams(String additionalParams) {
        this.additionalParams = additionalParams;
    }

    public String getComponentControl() {
        return componentControl;
    }

    public void setComponentControl(String componentControl) {
        this.componentControl = componentControl;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
