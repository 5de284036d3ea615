/*
 * Immutable pair set once in the constructor: the page total and the like count, returned as
 * given, zero or negative included.
 */
package jsevent;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * The page reports the thread's page total and its like count.
 */
public class GetTotalPageEvent extends BaseJsEvent {
    private final int totalPage;
    private final int pingNum;

    public GetTotalPageEvent(int totalPage, int pingNum) {
        this.totalPage = totalPage;
        this.pingNum = pingNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPingNum() {
        return pingNum;
    }
}
