/*
 * Gives the count-down grid 10dp gaps between its cells. The span count is read from the
 * GridLayoutManager on each call, or 1 for other layout managers. Cells after the first row get
 * the gap on top, and column gaps are shared out between neighbouring cells.
 */
package com.pelmevex.app70702.wedgit.divider;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps (10dp) between the cells of the count-down module's grid.
 * The first commit lacks this class.
 */
public class CountDownItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public CountDownItemDecoration() {
        // This uses the system's display density: 10dp at density 3 is 30 px. The cast truncates
        // any fraction.
        mSpace = (int) (10 * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // A view that has no adapter position (-1) is left without offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Each cell gives up an equal share of the gaps between columns, so cells keep equal widths.
        int left = column * mSpace / spanCount;
        // For 30 px in 2 columns, column 0 gets 0 left and 15 right, and column 1 gets 15 left and
        // 0 right.
        int right = mSpace - (column + 1) * mSpace / spanCount;
        outRect.set(left, position < spanCount ? 0 : mSpace, right, 0);
    }
}
