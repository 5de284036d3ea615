/*
 * Feeds every touch to a GestureDetector while still dispatching it normally. Double taps on the
 * layout are seen without taking any touch from its children. The detector's listener forwards a
 * double tap to the OnDoubleClickListener when one is set.
 */
package com.cyrofen.base.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import listener.OnDoubleClickListener;

/**
 * A RelativeLayout (a page's title bar) that reports a double tap on it, e.g. to refresh the
 * page on show; single taps still reach its children.
 */
public class DoubleTapRelativeLayout extends RelativeLayout {
    private OnDoubleClickListener onDoubleTapListener;
    private final GestureDetector gestureDetector;

    public DoubleTapRelativeLayout(Context context) {
        this(context, null);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Without a listener the double tap counts as unhandled. Either way,
                // dispatchTouchEvent ignores the detector's result.
                if (onDoubleTapListener != null) {
                    onDoubleTapListener.onDoubleClick();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Can be set or replaced at any time, since the field is read on each double tap. Null turns
     * the callback off.
     */
    public void setOnDoubleTapListener(OnDoubleClickListener listener) {
        this.onDoubleTapListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Watched on the way down, never taken: the children keep their own taps.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
