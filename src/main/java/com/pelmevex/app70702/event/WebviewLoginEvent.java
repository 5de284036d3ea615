package com.pelmevex.app70702.event;

public class WebviewLoginEvent {


    private String functionName;
    private String tag;

    /**
     * Takes functionName first and tag second, the reverse of CaptureEvent; both getters may
     * return null.
     */
    public WebviewLoginEvent(String functionName, String tag) {
        this.functionName = functionName;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    /** The page (tag) that asked for the login. */
    public String getFromTag() {
        return tag;
    }

    /** The page function to call with the login result. */
    public String getCallbackName() {
        return functionName;
    }
}
