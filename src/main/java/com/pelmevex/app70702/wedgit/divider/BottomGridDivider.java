/*
 * Sets the spacing of a grid RecyclerView and paints it. getItemOffsets reserves room around each
 * cell from its adapter position, and onDraw fills that same room with mPaint's colour behind the
 * cells. Both methods find the column as position % mSpanCount and the last row from the state's
 * item count in the same way, so they agree on where the gaps are. This holds only when every item
 * takes exactly one span. The outer columns also get mLeftInset and mRightInset.
 */
package com.pelmevex.app70702.wedgit.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of a colour between the rows and columns of a grid of spanCount columns (e.g. the count-down module's two-column grid); the two side values are left and right insets of the whole grid.
 * The first commit lacks this class.
 */
public class BottomGridDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSpace;
    private final int mSpanCount;
    private final int mLeftInset;
    private final int mRightInset;

    public BottomGridDivider(int color, int space, int leftInset, int rightInset, int spanCount) {
        mPaint.setColor(color);
        mSpace = space;
        mSpanCount = spanCount;
        mLeftInset = leftInset;
        mRightInset = rightInset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A position of -1 (a view that is no longer bound to the adapter) gets no offsets. A span
        // count of zero or less would break the modulo below.
        if (position < 0 || mSpanCount <= 0) {
            return;
        }
        int column = position % mSpanCount;
        // Each cell gives up an equal share of the gaps between columns, so cells keep equal widths.
        int left = column * mSpace / mSpanCount;
        // With space 30 and three columns, column 0 gets 0 and 20, column 1 gets 10 and 10, and
        // column 2 gets 20 and 0. Each neighbouring pair adds up to 30.
        int right = mSpace - (column + 1) * mSpace / mSpanCount;
        int count = state.getItemCount();
        // This is the first position of the last row. For 8 items in 3 columns it is 7 - 7 % 3 =
        // 6, so positions 6 and 7 get no gap below.
        int lastRowStart = count - 1 - (count - 1) % mSpanCount;
        int bottom = position >= lastRowStart ? 0 : mSpace;
        // With a single column, column 0 is also the last column, so that cell gets both insets.
        if (column == 0) {
            left += mLeftInset;
        }
        if (column == mSpanCount - 1) {
            right += mRightInset;
        }
        outRect.set(left, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // There is nothing to paint when the colour is fully transparent or the gap is zero, but
        // the offsets still leave the gaps empty.
        if (mPaint.getAlpha() == 0 || mSpace == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = parent.getChildAdapterPosition(child);
            int count = state.getItemCount();
            boolean lastColumn = mSpanCount <= 0 || position % mSpanCount == mSpanCount - 1;
            boolean lastRow = mSpanCount <= 0 || position >= count - 1 - (count - 1) % mSpanCount;
            int below = lastRow ? 0 : mSpace;
            // The gap to the right of and below each cell, except past the last column and the last row.
            if (!lastColumn) {
                // The strip reaches down by the row gap as well, so the square where a column gap
                // meets a row gap is filled.
                c.drawRect(child.getRight() + params.rightMargin, child.getTop(), child.getRight() + params.rightMargin + mSpace, child.getBottom() + below, mPaint);
            }
            if (!lastRow) {
                c.drawRect(child.getLeft(), child.getBottom() + params.bottomMargin, child.getRight() + params.rightMargin, child.getBottom() + params.bottomMargin + mSpace, mPaint);
            }
        }
    }
}
