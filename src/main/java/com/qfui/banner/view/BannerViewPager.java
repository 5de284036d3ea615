/*
 * Pages through a list of items, one inflated page per item, and can advance on its own on a
 * timer. A single main-thread Handler posts the nextPage runnable, which moves forward one page,
 * wraps to the first and reposts itself. The looping flag says whether the loop should run.
 * scheduleLoop is the one place that posts it, and only when looping is set and the followed
 * Lifecycle is at least RESUMED. Lifecycle events, window attach and detach, startLoop and
 * stopLoop all lead to scheduleLoop or removeCallbacks. A page-change listener keeps an optional
 * NormalIndicator's selected dot in step with the current page.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.callback.PageHelperListener;
import com.qfui.banner.indicator.NormalIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager: one page per item, inflated from a layout and filled by a
 * {@link PageHelperListener}; it can turn the pages by itself in a loop, which pauses while the
 * host's lifecycle is paused, and drives a {@link NormalIndicator}.
 */
public class BannerViewPager extends ViewPager {

    private static final long LOOP_INTERVAL_MS = 3000;

    /**
     * Bound to the main looper so page turns run on the UI thread that owns the pager.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // The modulo wraps the last page back to the first: with 4 pages, item 3 goes to
                // (3+1)%4 = 0. With one page or none the pager never moves.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // Reposts itself every time, so the loop keeps ticking until some path calls
            // removeCallbacks; an adapter swapped in later is picked up at the next tick.
            handler.postDelayed(this, LOOP_INTERVAL_MS);
        }
    };
    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                // Resuming posts the runnable again only if looping is set, through scheduleLoop's
                // checks.
                scheduleLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                handler.removeCallbacks(nextPage);
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                // On destroy the observer unregisters itself and drops the lifecycle reference, so
                // the pager holds no destroyed host; later scheduleLoop calls then treat the loop
                // as not paused.
                handler.removeCallbacks(nextPage);
                source.getLifecycle().removeObserver(this);
                lifecycle = null;
            }
        }
    };

    /**
     * Null means no lifecycle is followed and the loop is never treated as paused.
     */
    private Lifecycle lifecycle;
    private NormalIndicator indicator;
    /** Whether the pages should turn by themselves (startLoop / stopLoop). */
    private boolean looping;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once in the constructor, so every adapter set later is tracked without
        // registering again.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrentPosition(position);
                }
            }
        });
    }

    /**
     * Shows one page per item, each inflated from layoutId and passed to listener, and follows
     * lifecycle to pause the loop.
     */
    public <T> BannerViewPager setPageData(Lifecycle lifecycle, List<T> items, int layoutId,
                                           PageHelperListener<T> listener) {
        // A new lifecycle takes the observer over from the old one, so only one host's events
        // control the loop; passing the same lifecycle again adds no duplicate observer.
        if (this.lifecycle != lifecycle) {
            if (this.lifecycle != null) {
                this.lifecycle.removeObserver(lifecycleObserver);
            }
            this.lifecycle = lifecycle;
            if (lifecycle != null) {
                lifecycle.addObserver(lifecycleObserver);
            }
        }
        // A fresh adapter is built on every call, so the indicator's count is read again from it
        // right after.
        setAdapter(new PageAdapter<>(items, layoutId, listener));
        if (indicator != null) {
            indicator.setCount(getAdapter().getCount());
            indicator.setCurrentPosition(getCurrentItem());
        }
        return this;
    }

    /**
     * Same as {@link #setPageData}.
     */
    public <T> BannerViewPager setup(Lifecycle lifecycle, List<T> items, int layoutId,
                                     PageHelperListener<T> listener) {
        return setPageData(lifecycle, items, layoutId, listener);
    }

    /**
     * Lets indicator show the page count and the current page.
     */
    public BannerViewPager setIndicator(NormalIndicator indicator) {
        this.indicator = indicator;
        if (indicator != null) {
            // With no adapter yet the indicator shows no dots; setPageData sets the count once
            // data arrives.
            indicator.setCount(getAdapter() != null ? getAdapter().getCount() : 0);
            indicator.setCurrentPosition(getCurrentItem());
        }
        return this;
    }

    /**
     * Starts turning the pages by themselves; same as {@link #startLoop()}.
     */
    public void startAnim() {
        startLoop();
    }

    /**
     * Turns to the next page every few seconds, back to the first after the last.
     */
    public void startLoop() {
        // The flag is set before scheduling because scheduleLoop posts only while looping is true.
        looping = true;
        scheduleLoop();
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(nextPage);
    }

    private void scheduleLoop() {
        // Removing first keeps at most one pending nextPage, so repeated calls never stack timers
        // and speed up paging.
        handler.removeCallbacks(nextPage);
        // Paused means a lifecycle is followed and its state is below RESUMED; after ON_PAUSE, for
        // example, the state is STARTED and nothing is posted.
        boolean paused = lifecycle != null && !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (looping && !paused) {
            handler.postDelayed(nextPage, LOOP_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching restarts the loop that onDetachedFromWindow cancelled, under the same
        // checks.
        scheduleLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the detach so no page turn is left pending for a pager that is off the
        // window.
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    /**
     * One page per item, inflated from the layout and filled by the listener.
     */
    private static class PageAdapter<T> extends PagerAdapter {

        private final List<T> items;
        private final int layoutId;
        private final PageHelperListener<T> listener;

        PageAdapter(List<T> items, int layoutId, PageHelperListener<T> listener) {
            // A null list is treated as empty, so getCount returns 0 and no page is ever
            // instantiated.
            this.items = items != null ? items : new ArrayList<T>();
            this.layoutId = layoutId;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // With attachToRoot false the view gets the container's layout params but is added
            // only after the listener has filled it.
            View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
            if (listener != null) {
                listener.getItemView(view, items.get(position), position);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object that instantiateItem returns is the page view itself, hence the cast here
            // and the identity check in isViewFromObject.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
