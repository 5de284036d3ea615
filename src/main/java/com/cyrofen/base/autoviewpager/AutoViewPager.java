/*
 * Turns the pager to the next page on a main-thread timer. start and stop are both guarded by
 * mRunning, so the runnable is queued at most once. Attaching to a window and lifting a finger
 * start it, while touching down and detaching stop it. Each real stop reports the current page to
 * the listener.
 */
package com.cyrofen.base.autoviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that turns to the next page every few seconds while it is on screen and not being
 * touched (a rotating banner). When the user's touch stops the rotation, the restart listener is
 * told the page it stopped at. The first commit lacks this class.
 */
public class AutoViewPager extends ViewPager {

    private static final long INTERVAL_MS = 4000;

    /**
     * Bound to the main looper, so page turns run on the UI thread that owns the view.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnScrollStateChangedListener mOnRestartListener;
    private boolean mRunning;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            // Re-posts itself even with one page or no adapter, so pages begin turning once an
            // adapter with two or more pages is set.
            mHandler.postDelayed(this, INTERVAL_MS);
        }
    };

    /** Told the page the pager stopped at when its rotation stops. */
    public interface OnScrollStateChangedListener {
        void onStop(int position);
    }

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRestartListener(OnScrollStateChangedListener listener) {
        mOnRestartListener = listener;
    }

    /** Starts turning the pages. */
    public void start() {
        // mRunning stops a second start, e.g. an attach followed by a finger lift, from queuing a
        // second runnable and doubling the pace.
        if (!mRunning) {
            mRunning = true;
            mHandler.postDelayed(mNextPage, INTERVAL_MS);
        }
    }

    /** Stops turning the pages and reports the page it stopped at. */
    public void stop() {
        if (mRunning) {
            mRunning = false;
            mHandler.removeCallbacks(mNextPage);
            if (mOnRestartListener != null) {
                mOnRestartListener.onStop(getCurrentItem());
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            start();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending turns are removed before the view leaves the window, so the runnable stops
        // firing once it is detached.
        stop();
        super.onDetachedFromWindow();
    }
}
