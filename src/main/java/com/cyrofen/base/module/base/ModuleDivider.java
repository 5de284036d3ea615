/*
 * Reserves a gap below each feed row and paints it, sized by the divider type of the module that
 * owns the row. getItemOffsets and onDraw both map an adapter position to a type through
 * dividerTypeAt, which walks the module adapters in order. heightOf then turns that type into
 * pixels, so the space reserved and the space painted always agree. Pixel sizes are fixed once
 * from screen density in the constructor.
 */
package com.cyrofen.base.module.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.base.module.QfModuleAdapter;

import java.util.List;

/**
 * Draws each feed module's divider (QfModuleAdapter.getDividerType) below the module's last row:
 * 1 a thin full-width line, 2 a thin line inset on both sides, 3 a thick grey gap, 4 a thin line
 * inset on the left, 5 a thin transparent gap; 0 or another value draws nothing. The adapters are
 * the ones of the feed's BaseQfDelegateAdapter, in their order in the list; rows after them (the
 * footer) get no divider. The first commit lacks this class.
 */
public class ModuleDivider extends RecyclerView.ItemDecoration {

    /**
     * Kept by reference, not copied, so changes to that list are seen on the next layout. Item
     * counts are read fresh on every lookup.
     */
    private final List<QfModuleAdapter> mAdapters;
    private final Paint mLinePaint = new Paint();
    private final Paint mGapPaint = new Paint();
    private final int mThin;
    private final int mThick;
    private final int mInset;

    public ModuleDivider(Context context, List<QfModuleAdapter> adapters) {
        mAdapters = adapters;
        float density = context.getResources().getDisplayMetrics().density;
        // Half a dip can round down to zero, so it is clamped to at least 1 px. At density 1.0,
        // 0.5 becomes 0 and then 1; at 3.0, (int) 1.5 is 1.
        mThin = Math.max(1, (int) (0.5f * density));
        // At density 3.0, mThick is 30 px and mInset below is 42 px.
        mThick = (int) (10 * density);
        mInset = (int) (14 * density);
        mLinePaint.setColor(Color.parseColor("#EEEEEE"));
        mGapPaint.setColor(Color.parseColor("#F6F6F6"));
    }

    /** The divider type to draw below the row at the feed position, or 0. */
    private int dividerTypeAt(int position) {
        // RecyclerView.NO_POSITION (-1), which a view being removed reports, lands here and gets
        // no divider.
        if (position < 0 || mAdapters == null) {
            return 0;
        }
        int start = 0;
        // Example with module sizes 3 and 2: position 2 is the first module's last row and gets
        // its type. Position 3 gets 0, position 4 gets the second module's type, and position 5 is
        // past all modules and gets 0.
        for (QfModuleAdapter adapter : mAdapters) {
            int count = adapter.getItemCount();
            // A module with 0 rows never matches, so its divider is never drawn.
            if (position < start + count) {
                return position == start + count - 1 ? adapter.getDividerType() : 0;
            }
            start += count;
        }
        return 0;
    }

    private int heightOf(int type) {
        switch (type) {
            case 1:
            case 2:
            case 4:
            case 5:
                return mThin;
            case 3:
                return mThick;
            default:
                return 0;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is offset, so the divider sits in the space below the row that onDraw
        // paints.
        outRect.set(0, 0, 0, heightOf(dividerTypeAt(parent.getChildAdapterPosition(view))));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int type = dividerTypeAt(parent.getChildAdapterPosition(child));
            int height = heightOf(type);
            // Type 5 keeps its reserved thin gap but is left unpainted, so whatever lies behind
            // the list shows through.
            if (height == 0 || type == 5) {
                continue;
            }
            // Starts at the child's bottom edge, where getItemOffsets placed the reserved space.
            int top = child.getBottom();
            int l = (type == 2 || type == 4) ? left + mInset : left;
            int r = type == 2 ? right - mInset : right;
            c.drawRect(l, top, r, top + height, type == 3 ? mGapPaint : mLinePaint);
        }
    }
}
