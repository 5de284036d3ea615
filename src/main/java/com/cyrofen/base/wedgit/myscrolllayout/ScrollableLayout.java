/*
 * Measures itself taller than its parent by getMaxY so the pages can fill the screen once the
 * header is scrolled off. Touch handling is split in two. onInterceptTouchEvent decides, past the
 * touch slop, whether to steal a drag from the children. onTouchEvent then moves the layout. Both
 * share lastY and dragging. Every move goes through scrollTo, which clamps to 0..getMaxY and
 * reports to the listener.
 */
package com.cyrofen.base.wedgit.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header that scrolls away before the pages below it
 * scroll: dragging up first moves the whole layout up until the header has gone (short of the
 * toolbar's height), and dragging down brings it back once the page on show (see getHelper) is at
 * its top. setCanScroll(false) holds it still.
 */
public class ScrollableLayout extends LinearLayout {

    /** Told how far the layout has scrolled (currentY) out of how far it can (maxY). */
    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    /**
     * Moves shorter than this never decide whether to take the drag.
     */
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    private boolean canScroll = true;
    /**
     * At the default of 0, the whole header height can scroll away.
     */
    private int toolbarHeight;
    /**
     * Last finger Y, shared by both touch methods so scrolling continues from where the decision
     * was made.
     */
    private float lastY;
    private boolean dragging;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
        // Snapping to 0 shows the full header again and, through scrollTo, tells the listener.
        if (!canScroll) {
            scrollTo(0, 0);
        }
    }

    /** The height left on screen above the pages once the header is gone. */
    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
    }

    /** How far the layout can scroll: the header's height less the toolbar's. */
    public int getMaxY() {
        if (getChildCount() == 0) {
            return 0;
        }
        // This uses the measured height, so it is 0 before the first measure. For example, a 600
        // px header with a 150 px toolbar gives 450, and a toolbar taller than the header gives 0.
        return Math.max(0, getChildAt(0).getMeasuredHeight() - toolbarHeight);
    }

    /** Taller than its parent by how far it scrolls: once the header has gone, the pages below fill the screen. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The first pass measures the header so getMaxY is known. With a 1000 px parent and a maxY
        // of 450, the second pass measures at exactly 1450. An UNSPECIFIED height has no parent
        // size to add to, so it keeps the first pass.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && getMaxY() > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + getMaxY(), MeasureSpec.EXACTLY));
        }
    }

    public boolean isSticked() {
        // With a maxY of 0 this is always true, so upward drags are never taken.
        return getScrollY() >= getMaxY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts undecided. Only later moves can start interception.
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - ev.getY();
                // A positive dy means the finger moved up. lastY only moves once the slop is
                // passed, so small steps add up. With a slop of 8, two 5 px steps decide on the
                // second step, at 10 px.
                if (Math.abs(dy) > touchSlop) {
                    boolean up = dy > 0;
                    // Up: take the drag while the header is still showing. Down: only once the
                    // page on show is back at its top.
                    dragging = up ? !isSticked() : (getScrollY() > 0 && helper.isTop());
                    // Restarting from here keeps onTouchEvent's first scrollBy from jumping by the
                    // whole slop distance.
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        // Once this returns true the children get a cancel, and the rest of the gesture goes to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Claiming the down lets drags that start on parts no child handles still scroll
                // the layout.
                return true;
            case MotionEvent.ACTION_MOVE:
                // During the drag neither direction checks isTop again; only scrollTo's clamp
                // limits it. For example, at scrollY 440 with maxY 450, a 30 px step ends at 450.
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            default:
                // Up and cancel clear dragging so the next gesture is decided afresh.
                dragging = false;
                return true;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // For example, with maxY 450, y = -20 gives 0 and y = 500 gives 450.
        int clamped = Math.max(0, Math.min(y, getMaxY()));
        super.scrollTo(x, clamped);
        if (onScrollListener != null) {
            // The listener hears every call, including repeats at the same clamped value.
            onScrollListener.onScroll(clamped, getMaxY());
        }
    }
}
