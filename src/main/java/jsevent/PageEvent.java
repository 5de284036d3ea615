/*
 * Mutable holder whose page reads 0 until setPage is called; any value is accepted.
 */
package jsevent;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * The page scrolled to another page of replies.
 */
public class PageEvent extends BaseJsEvent {
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
