/*
 * Immutable pair set in the constructor: the author's current follow state and the name of the
 * page function that receives the result.
 */
package jsevent;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * The page's follow button: followStatus is the author's current state (1 followed), the
 * result is reported back to the page function callbackName.
 */
public class FollowEvent extends BaseJsEvent {
    /**
     * Kept exactly as the page sent it, and no range is checked.
     */
    private final int followStatus;
    private final String callbackName;

    public FollowEvent(int followStatus, String callbackName) {
        this.followStatus = followStatus;
        this.callbackName = callbackName;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getCallbackName() {
        return callbackName;
    }
}
