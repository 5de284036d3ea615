/*
 * Event built in one of two ways: with a tag, which leaves isBindSuccess false, or with a bind
 * result, which leaves tag null; functionName is set only afterwards through setFunctionName.
 */
package com.pelmevex.app70702.event.webview;

@SuppressWarnings("all")
public class QfH5_JumpBindMobileEvent {
    private String functionName;
    private String tag;
    private boolean isBindSuccess;
    public QfH5_JumpBindMobileEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    /**
     * On this path tag stays null, so code that handles a result event should not rely on getTag.
     */
    public QfH5_JumpBindMobileEvent(boolean isBindSuccess) {
        this.isBindSuccess = isBindSuccess;
    }

    public boolean isBindSuccess() {
        return isBindSuccess;
    }

    public void setBindSuccess(boolean bindSuccess) {
        isBindSuccess = bindSuccess;
    }
}
