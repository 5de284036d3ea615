/*
 * Turns a horizontal LinearLayout into an overlapping pile by rewriting each child's left margin
 * at the start of every measure pass, before LinearLayout itself measures.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Horizontal pile of small avatars (and a count at the end) on a video: every child after the
 * first overlaps the one before it by 6dp, later ones drawn on top.
 */
public class VideoDetailPileLayout extends LinearLayout {

    private final int overlap;

    public VideoDetailPileLayout(Context context) {
        this(context, null);
    }

    public VideoDetailPileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Converts 6dp to pixels with rounding; at density 3 this is 18px.
        overlap = (int) (6 * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean first = true;
        // Margins are reset on every pass, so children added, removed or hidden later still get 0
        // for the first visible one and -overlap for the rest. GONE children are skipped, so a
        // hidden first avatar does not leave the next one shifted left.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ((LayoutParams) child.getLayoutParams()).leftMargin = first ? 0 : -overlap;
            first = false;
        }
        // This must run after the margins are set, because LinearLayout reads them while
        // measuring.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
