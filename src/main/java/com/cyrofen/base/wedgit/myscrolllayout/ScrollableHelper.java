/*
 * Holds a single ScrollableContainer that the screen swaps as its pages change. isTop asks that
 * container's view afresh on every call instead of caching the answer.
 */
package com.cyrofen.base.wedgit.myscrolllayout;

import android.view.View;

/**
 * Knows which page is on show under a ScrollableLayout, so the layout can tell whether that page
 * is scrolled to its top (then the header may come back down).
 */
public class ScrollableHelper {

    /** A page that offers its scrolling view. */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer currentContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.currentContainer = container;
    }

    public ScrollableContainer getCurrentScrollableContainer() {
        return currentContainer;
    }

    /** Whether the page on show is at its top (or there is none, or it has no view yet). */
    public boolean isTop() {
        if (currentContainer == null) {
            return true;
        }
        View view = currentContainer.getScrollableView();
        // canScrollVertically(-1) is false at the top, so a view that cannot scroll at all also
        // counts as being at its top.
        return view == null || !view.canScrollVertically(-1);
    }
}
