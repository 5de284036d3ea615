/*
 * Spaces a grid's cells by one gap, converted once from dp to pixels; first-row cells get no top
 * gap, and the horizontal gaps are split so column widths stay equal.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of a size in dp between the cells of a grid (the text topics' grid).
 * The first commit lacks this class.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public GridSpaceItemDecoration(android.content.Context context, int spaceDp) {
        // Truncated to whole pixels: 10 dp at density 2.75 gives 27.
        mSpace = (int) (spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        if (position < 0) {
            return;
        }
        // Assumes each cell takes one span, so position % spanCount is its column. With mSpace 27
        // and 3 columns, the columns get left/right 0/18, 9/9 and 18/0: every cell gives up 18 and
        // every gap is 27.
        int column = position % spanCount;
        // Each cell gives up an equal share of the gaps between columns, so cells keep equal widths.
        int left = column * mSpace / spanCount;
        int right = mSpace - (column + 1) * mSpace / spanCount;
        outRect.set(left, position < spanCount ? 0 : mSpace, right, 0);
    }
}
