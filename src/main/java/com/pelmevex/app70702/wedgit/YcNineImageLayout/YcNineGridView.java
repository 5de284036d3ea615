/*
 * Counts visible children up to nine, picks a column count from that number, and makes every cell
 * a square. The cell side is the width left after padding and gaps, divided by the column count.
 * onMeasure and onLayout each recompute count, columns and cell size the same way. They agree as
 * long as the width given to layout matches the measured width.
 */
package com.pelmevex.app70702.wedgit.YcNineImageLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid of up to nine square image cells (YcImageview) for a feed item: one cell spans the row,
 * two or four cells take two columns, any other count three. Cells are 3dp apart; children past
 * the ninth are not shown.
 */
public class YcNineGridView extends ViewGroup {

    private static final int MAX_CELLS = 9;

    private final int gap;

    public YcNineGridView(Context context) {
        this(context, null);
    }

    public YcNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int cellCount() {
        int count = 0;
        // GONE children take no cell, and counting stops at nine.
        for (int i = 0; i < getChildCount() && count < MAX_CELLS; i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                count++;
            }
        }
        return count;
    }

    private static int columnsFor(int count) {
        if (count == 1) {
            return 1;
        }
        // Counts of three and five to nine use three columns: three gives one row of three, and
        // five gives a row of three and a row of two.
        return count == 2 || count == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = cellCount();
        if (count == 0) {
            setMeasuredDimension(width, getPaddingTop() + getPaddingBottom());
            return;
        }
        int columns = columnsFor(count);
        // Ceiling division: 5 cells in 3 columns gives (5 + 2) / 3 = 2 rows.
        int rows = (count + columns - 1) / columns;
        int cell = cellSize(width, columns);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        int shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (shown < MAX_CELLS) {
                child.measure(cellSpec, cellSpec);
            }
            shown++;
        }
        // Example with 4 cells in 2 columns: 2 rows, so height is 2 * cell + 1 * gap + vertical
        // padding.
        int height = rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        // Width is taken straight from the spec. Height goes through resolveSize, so an exact or
        // AT_MOST spec can cut the grid shorter than its rows.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private int cellSize(int width, int columns) {
        int available = width - getPaddingLeft() - getPaddingRight() - (columns - 1) * gap;
        // Example: width 300px, no padding, gap 9px (3dp at density 3), 3 columns gives available
        // 282 and a cell of 94.
        return Math.max(0, available / columns);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = cellCount();
        if (count == 0) {
            return;
        }
        int columns = columnsFor(count);
        int cell = cellSize(r - l, columns);
        int shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (shown >= MAX_CELLS) {
                // A zero-size layout keeps extra children off screen.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Placement is row-major: the fifth cell (shown = 4) in 3 columns lands in column 1,
            // row 1.
            int left = getPaddingLeft() + (shown % columns) * (cell + gap);
            int top = getPaddingTop() + (shown / columns) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
            shown++;
        }
    }
}
