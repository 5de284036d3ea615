/*
 * Builds one TextView per tag in setLabels and arranges them left to right. It starts a new row
 * when the next label would pass the content width. onMeasure and onLayout walk the children with
 * the same x, y and rowHeight rule, so the measured height matches the rows that are laid out.
 * Changing one without the other would make labels overlap or be clipped. spacing separates labels
 * both across a row and between rows.
 */
package com.pelmevex.app70702.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app70702.entity.my.TagsData;

import java.util.List;

/**
 * Tags laid out in rows that wrap: each tag is a rounded label in its own colours (TagsData's
 * textColor and background resources).
 */
public class LabelLayout extends ViewGroup {
    /**
     * This is 8dp converted to pixels once, at construction, with this view's display metrics.
     */
    private final int spacing;

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    private int dp(int value) {
        // applyDimension returns a float and the cast truncates it. For example, 10dp at density
        // 2.75 is 27.5, which becomes 27 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Shows the tags; clickable makes each label respond to touches (selected state). */
    public void setLabels(List<TagsData> labels, boolean clickable) {
        // Each call replaces the earlier labels. A null list leaves the layout empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (TagsData label : labels) {
            TextView view = new TextView(getContext());
            view.setText(label.getName());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            view.setPadding(dp(10), dp(4), dp(10), dp(4));
            // The text colour and background are resource ids. A value of 0 means none, so the
            // TextView keeps its default text colour or has no background.
            if (label.getTextColor() != 0) {
                view.setTextColor(ContextCompat.getColor(getContext(), label.getTextColor()));
            }
            if (label.getBackground() != 0) {
                view.setBackgroundResource(label.getBackground());
            }
            view.setClickable(clickable);
            if (clickable) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selected state is kept only on the view, so the next setLabels call
                        // drops it.
                        v.setSelected(!v.isSelected());
                    }
                });
            }
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps at least one label in each row, so a label wider than the row
            // stays alone instead of leaving an empty row. For example, with maxWidth 300, spacing
            // 8 and widths 100, 120, 90: x goes 0 → 108 → 236, and 236 + 90 > 300 moves the third
            // label down.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // x includes the trailing spacing, so the wrap test compares the next label's right
            // edge, without its own spacing, against maxWidth.
            x += w + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // With no children the height is just the vertical padding. resolveSize then respects an
        // exact or at-most height spec.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This uses the final width rather than the measure spec, so the rows match onMeasure's
        // only when the two widths are equal.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // Positions are offsets inside the padding, and each child keeps its measured size.
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
