/*
 * Wraps a GestureDetector. The owner feeds touch events through onTouchEvent and hears flings
 * reduced to a sign.
 */
package com.pelmevex.app70702.wedgit.camera.filter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/** A sideways swipe over the video: the listener hears its direction (negative: to the left). */
public class FilterGestureDetector {
    private final GestureDetector detector;
    private FilterGestureListener listener;

    public FilterGestureDetector(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what lets GestureDetector go on to report the fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only mostly horizontal flings count: velocityX -1200 with velocityY 300 gives
                // -1, while a mostly vertical fling is ignored.
                if (listener != null && Math.abs(velocityX) > Math.abs(velocityY)) {
                    listener.onSwipe(velocityX < 0 ? -1 : 1);
                }
                return true;
            }
        });
    }

    public void setListener(FilterGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public interface FilterGestureListener {
        void onSwipe(int direction);
    }
}
