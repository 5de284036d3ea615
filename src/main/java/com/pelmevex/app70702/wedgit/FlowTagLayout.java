/*
 * Lays its children out like words in a paragraph. Each child goes to the right of the last, 8dp
 * apart, and starts a new line when it would pass the right padding. onMeasure and onLayout apply
 * the same wrapping rule, one to size the layout and the other to place the children, so the two
 * must stay in step. setLabels clears the children and fills the layout with generated label
 * TextViews.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Tags that flow left to right and wrap onto new lines, 8dp apart. setLabels replaces the tags
 * with one rounded grey label per item.
 */
public class FlowTagLayout extends ViewGroup {

    /**
     * Gives the text of the label made for one item; it may also style the label.
     */
    public interface LabelTextProvider<T> {
        /**
         * Called with the new, empty label before its text is set, so it can change the label's
         * look as well.
         */
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /**
     * Gap in pixels, used both between tags on a line and between lines.
     */
    private final int spacing;

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    /**
     * One label per string; null shows none.
     */
    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    /**
     * One label per item, its text given by provider; null shows none.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Old labels are always removed first, so a null list simply empties the layout.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            TextView label = newLabel();
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView newLabel() {
        TextView label = new TextView(getContext());
        label.setTextColor(Color.parseColor("#333333"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setPadding(dp(10), dp(4), dp(10), dp(4));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F5F5F5"));
        background.setCornerRadius(dp(12));
        label.setBackground(background);
        return label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every tag stays on one line.
        int maxRight = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A tag wraps only when it is not first on its line, so a tag wider than the line
            // still gets a line of its own. With 300 px free, 8 px spacing and tags 120, 120 and
            // 100 wide, the first two end at 248; the third would end at 356, so it moves down.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += w;
            // Taken before the spacing is added, so the trailing gap does not widen the layout.
            widest = Math.max(widest, x);
            x += spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int width = widest + getPaddingRight();
        // The last line has no gap after it, only the bottom padding.
        int height = y + lineHeight + getPaddingBottom();
        // resolveSize keeps the wanted size within an AT_MOST or EXACTLY bound.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps at the final width; tags land where onMeasure counted them only while this width
        // equals the one measured against.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(float value) {
        // Adds 0.5 before truncating, so the pixel value is rounded: 10dp at density 2.75 is 27.5
        // and becomes 28.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
