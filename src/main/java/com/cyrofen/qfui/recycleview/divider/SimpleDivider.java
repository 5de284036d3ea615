/*
 * Reserves a band of mHeight pixels under every row, the last one included, and fills that band
 * with the paint colour across the list's width, less its padding and the left and right insets.
 */
package com.cyrofen.qfui.recycleview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of a colour under each row of a vertical list, inset by left and right.
 * The first commit lacks this class.
 */
public class SimpleDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final int mLeft;
    private final int mRight;

    public SimpleDivider(int color, int height, int left, int right) {
        mPaint.setColor(color);
        mHeight = height;
        mLeft = left;
        mRight = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // E.g. width 1080, no padding and insets of 30 and 30: the band runs from x 30 to
            // 1050, from the row's bottom down mHeight pixels.
            c.drawRect(parent.getPaddingLeft() + mLeft, child.getBottom(), parent.getWidth() - parent.getPaddingRight() - mRight, child.getBottom() + mHeight, mPaint);
        }
    }
}
