package com.pelmevex.app70702.event;

/**
 * webview调用截图事件
 */

public class CaptureEvent {

    private String functionName;
    private String tag;
    private String url;

    /**
     * The parameter order is tag, functionName, url, which differs from the field order above;
     * swapping the first two arguments silently mixes them up.
     */
    public CaptureEvent(String tag, String functionName, String url) {
        this.functionName = functionName;
        this.tag = tag;
        this.url = url;
    }

    /**
     * Never returns null; a null tag comes back as an empty string.
     */
    public String getTag() {
        return tag == null ? "" : tag;
    }

    public String getFunctionName() {
        return functionName == null ? "" : functionName;
    }

    /**
     * Unlike the other getters, this may return null.
     */
    public String getUrl() {
        return url;
    }

    /** The screen (page tag) that asked for the capture; the same as getTag(). */
    public String getFromTag() {
        return getTag();
    }

    /** What the capture returned (kept in url). */
    public String getContent() {
        return url;
    }
}
