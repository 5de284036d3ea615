/*
 * Places each child from a running x, y cursor and the height of the tallest item in the current
 * row, and wraps to the next row when the row width would be exceeded.
 */
package com.pelmevex.app70702.wedgit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView layout that places items left to right and starts a new line when the next item
 * does not fit (tags, labels). It lays out every item; the lists it serves are short.
 */
public class AutoLineFeedLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Lets RecyclerView measure a wrap_content list from the children laid out here.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Detaches the current views to scrap before every item is added again, so none is added
        // twice.
        detachAndScrapAttachedViews(recycler);
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int fullWidth = w + lp.leftMargin + lp.rightMargin;
            // Example: rows 300px wide with items 120px wide: x 0 and 120 fit, but the third needs
            // 240 + 120 = 360 > 300 and starts a new row. The x > 0 test lets an item wider than a
            // row sit alone on its own row.
            if (x > 0 && x + fullWidth > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = getPaddingTop() + y + lp.topMargin;
            layoutDecorated(view, left, top, left + w, top + h);
            x += fullWidth;
            rowHeight = Math.max(rowHeight, h + lp.topMargin + lp.bottomMargin);
        }
    }
}
