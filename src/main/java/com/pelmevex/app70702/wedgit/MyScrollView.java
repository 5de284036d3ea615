/*
 * Controls the parent's touch interception for each gesture from its own dispatchTouchEvent: the
 * decision is made on the first touch and released when the gesture ends, before normal ScrollView
 * handling runs.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ScrollView;

/**
 * ScrollView that can sit inside another scrolling parent (the publish screen's input area inside
 * its page): while its own content can scroll, a touch that starts on it stays with it.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (parent != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // Only a view with room to scroll in either direction keeps the gesture; content
                // that fits lets the parent intercept and scroll as usual.
                parent.requestDisallowInterceptTouchEvent(canScrollVertically(1) || canScrollVertically(-1));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Gives the parent back its interception for the next gesture.
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
