package com.cyrofen.base.wedgit.myscrolllayout;

import android.view.View;

/** A page under a ScrollableLayout's header that scrolls on its own once the header is gone. */
public interface ScrollChild {
    /** The view that scrolls. */
    View getScrollView();

    /** Whether the page can still scroll in that direction (negative: up). */
    boolean canScrollVertical(int direction);

    /** The page stopped scrolling. */
    void onScrollIdle();
}
