/*
 * Vertical LinearLayout that limits its text child to MAX_COLLAPSED_LINES and shows or hides a
 * toggle child. Both children are found by id after inflation, or on the first setText. setText
 * and a tap on the toggle only set relayout and request a layout. The line count is worked out in
 * the next onMeasure, which measures once with no line limit to count lines and again with the
 * limit if needed. The listener is told the new state after every tap.
 */
package com.wangjing.expandablelayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app70702.R;

/**
 * Text that shows its first lines only, with a toggle to show all of it and back. Its layout
 * holds the text as a TextView with the id expandable_text and the toggle as a TextView with the
 * id expand_collapse; the toggle shows only when the text has more lines than fit collapsed.
 */
public class ExpandableTextview extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 3;
    /**
     * Label shown on the toggle while the text is collapsed.
     */
    private static final String EXPAND_TEXT = "展开";
    /**
     * Label shown on the toggle while the full text is shown.
     */
    private static final String COLLAPSE_TEXT = "收起";

    private TextView textView;
    private TextView toggleView;
    /**
     * Starts true, so new text is first shown collapsed. A new setText does not reset it, so text
     * set after an expand is shown in full.
     */
    private boolean collapsed = true;
    /** Set when the text or the state changed, so the next measure works out the lines again. */
    private boolean relayout;
    private OnExpandStateChangeListener listener;

    public ExpandableTextview(Context context) {
        this(context, null);
    }

    public ExpandableTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ExpandableTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    /**
     * Fills only the fields still null, so it can be called from both onFinishInflate and setText
     * without repeating the lookups or adding the click listener twice.
     */
    private void findViews() {
        if (textView == null) {
            textView = findViewById(R.id.expandable_text);
        }
        if (toggleView == null) {
            toggleView = findViewById(R.id.expand_collapse);
            if (toggleView != null) {
                toggleView.setOnClickListener(this);
            }
        }
    }

    /**
     * Shows text, collapsed if it is longer than the collapsed lines; empty text hides the view.
     */
    public void setText(CharSequence text) {
        // setText may come before onFinishInflate has run, so the children are looked up here as
        // well. If the layout has no expandable_text child, textView stays null and setText fails
        // on it.
        findViews();
        relayout = true;
        textView.setText(text);
        // Empty or null text hides the whole view, and onMeasure then skips the line counting
        // until the view is shown again.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        requestLayout();
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The state flips before the relayout, so the next onMeasure applies it; the listener gets
        // the new state, with true meaning now expanded.
        collapsed = !collapsed;
        relayout = true;
        requestLayout();
        if (listener != null) {
            listener.onExpandStateChanged(textView, !collapsed);
        }
    }

    /**
     * Does the line counting only once per setText or tap, because relayout is cleared at once;
     * later measures keep the maxLines and toggle state set here. Example with 5 lines while
     * collapsed: the first measure counts 5, which is above 3, so maxLines becomes 3, the toggle
     * shows the expand label, and the view is measured again. After a tap both measures leave all
     * 5 lines and the toggle shows the collapse label. With 2 lines the method returns after the
     * first measure, with the toggle hidden.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || textView == null || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // Measured once with every line to count them, then again with the collapsed limit.
        if (toggleView != null) {
            // The toggle is hidden before the counting measure so that text which now fits does
            // not keep a toggle from earlier text.
            toggleView.setVisibility(GONE);
        }
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Returning here keeps the first measure as the final size: every line is shown and the
        // toggle stays gone.
        if (textView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            textView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        if (toggleView != null) {
            toggleView.setVisibility(VISIBLE);
            toggleView.setText(collapsed ? EXPAND_TEXT : COLLAPSE_TEXT);
        }
        // Needed because maxLines and the toggle's visibility changed after the first measure, so
        // the measured size of that pass is out of date.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Told when the toggle expands (isExpanded true) or collapses the text.
     */
    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
