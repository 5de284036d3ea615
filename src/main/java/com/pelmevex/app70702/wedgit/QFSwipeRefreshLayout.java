/*
 * Intercepts touches as SwipeRefreshLayout does, except during a gesture judged horizontal. Once
 * the finger has moved sideways further than the touch slop and further than it has moved
 * vertically, the rest of that gesture is never intercepted. startX, startY and horizontalDrag
 * hold per-gesture state that is reset on down.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh layout: a SwipeRefreshLayout that leaves mostly horizontal drags (a
 * pager or a horizontal list inside it) to its children instead of starting a refresh.
 */
public class QFSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean horizontalDrag;

    public QFSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public QFSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The platform's scaled distance a finger must move before the movement counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once decided, the gesture stays with the children even if it later turns
                // vertical.
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // E.g. slop 16, dx 20, dy 8: the drag is horizontal and the children keep it; dx
                // 20, dy 30 falls through to the refresh logic.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalDrag = false;
                break;
            default:
                break;
        }
        // Down events also reach super, so its own drag tracking starts from the same point.
        return super.onInterceptTouchEvent(ev);
    }
}
