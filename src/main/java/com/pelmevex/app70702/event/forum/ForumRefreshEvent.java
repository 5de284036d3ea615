/*
 * Holds a type string from the constructor and a fast-to-top flag that starts false and is set
 * separately.
 */
package com.pelmevex.app70702.event.forum;

public class ForumRefreshEvent {
    private String type;
    private boolean isFastToTop;

    public ForumRefreshEvent(String type) {
        this.type = type;
    }

    public boolean isFastToTop() {
        return isFastToTop;
    }

    /**
     * The parameter drops the "is" prefix, so the assignment needs no "this." to reach the field.
     */
    public void setFastToTop(boolean fastToTop) {
        isFastToTop = fastToTop;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
