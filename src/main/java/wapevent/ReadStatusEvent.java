/*
 * Page event that carries three reading-mode integers, set through setters and read by the thread
 * screen through its getters.
 */
package wapevent;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * The page's reading mode changed: only the thread starter's floors (isSeeMaster), the order of
 * the post and the order of the replies. The thread screen keeps them as its like status, page
 * limit and pending page.
 */
public class ReadStatusEvent extends BaseJsEvent {
    private int isSeeMaster;
    private int supportOrder;
    private int replyOrder;

    public void setIsSeeMaster(int isSeeMaster) {
        this.isSeeMaster = isSeeMaster;
    }

    public void setSupportOrder(int supportOrder) {
        this.supportOrder = supportOrder;
    }

    public void setReplyOrder(int replyOrder) {
        this.replyOrder = replyOrder;
    }

    /**
     * Returns the isSeeMaster value.
     */
    public int getLikeStatus() {
        return isSeeMaster;
    }

    /**
     * Returns the supportOrder value.
     */
    public int getPageLimit() {
        return supportOrder;
    }

    /**
     * Returns the replyOrder value.
     */
    public int getPendingPage() {
        return replyOrder;
    }
}
