/*
 * Colours its TextView children by index against currentTab and draws the indicator itself in
 * onDraw, under the selected child. Every added child gets a click listener, so tabs may come from
 * XML or from addView.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of text tabs (its child TextViews): the selected one is drawn in the select colour with
 * an indicator line beneath; tapping a tab selects it.
 */
public class CommonTabLayout extends LinearLayout {
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentTab;
    private int textSelectColor = 0xFF1F8EF1;
    private int textUnselectColor = Color.parseColor("#666666");
    private int indicatorColor = 0xFF1F8EF1;
    private final int indicatorHeight;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw unless it is told it draws, and the indicator is drawn there.
        setWillNotDraw(false);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time, so it stays right after children are added
                // or removed.
                setCurrentTab(indexOfChild(v));
            }
        });
        updateTabs();
    }

    public void setCurrentTab(int currentTab) {
        // Not range-checked: an index outside the children colours no tab as selected and draws no
        // indicator.
        this.currentTab = currentTab;
        updateTabs();
    }

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabs();
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        // Only the line uses this colour, so a redraw is enough.
        invalidate();
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == currentTab ? textSelectColor : textUnselectColor);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentTab < 0 || currentTab >= getChildCount()) {
            return;
        }
        View tab = getChildAt(currentTab);
        indicatorPaint.setColor(indicatorColor);
        // Spans the tab from its left to its right edge, in this layout's coordinates, along the
        // bottom 2dp of the layout.
        canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
    }
}
