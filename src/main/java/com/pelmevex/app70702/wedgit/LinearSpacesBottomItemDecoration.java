/*
 * Adds a fixed gap under every row of a RecyclerView and, when firstTop is set, the same gap above
 * row 0, so the list has equal space at both ends.
 */
package com.pelmevex.app70702.wedgit;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list's spacing: space below every row and, with firstTop, above the first one too.
 */
public class LinearSpacesBottomItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean firstTop;

    public LinearSpacesBottomItemDecoration(int space, boolean firstTop) {
        this.space = space;
        this.firstTop = firstTop;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = space;
        // getChildAdapterPosition returns NO_POSITION for a view with no adapter position, so such
        // a view gets only the bottom gap.
        if (firstTop && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
