/*
 * Makes the text scroll with the platform scrolling movement method. On each touch down, it asks
 * the parent not to intercept the gesture when the text can scroll either way, and it lifts that
 * request on up or cancel.
 */
package com.pelmevex.app70702.wedgit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that scrolls vertically inside its own height (maxLines or a fixed height) when it is
 * longer; while the finger scrolls it, the parent (a list or pager) does not take the touch.
 */
public class ScrollableTextView extends AppCompatTextView {

    public ScrollableTextView(Context context) {
        this(context, null);
    }

    public ScrollableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(ScrollingMovementMethod.getInstance());
        setVerticalScrollBarEnabled(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // Text that fits its height cannot scroll, so the parent may still take the
                // gesture; the decision holds for the whole gesture.
                parent.requestDisallowInterceptTouchEvent(canScrollVertically(1) || canScrollVertically(-1));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Lifted at the end so the next gesture is judged afresh.
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        // super does the scrolling through the movement method.
        return super.onTouchEvent(event);
    }
}
