/*
 * A vertical LinearLayoutManager that lets its RecyclerView measure all items to find its own size
 * and never scrolls, leaving scrolling to the enclosing list.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical list inside a row of another list: it takes the height of all its items. */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
