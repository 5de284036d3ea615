/*
 * A ViewPager whose swipe paging is switched by one flag. While isCanScroll is true, which is the
 * default, both touch methods return false without calling the superclass, so swiping does
 * nothing. After setNoScroll(false), touches go to the normal ViewPager handling.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoSlideViewPager extends ViewPager {

    /**
     * Starts true, so swiping is blocked until setNoScroll(false) is called; setNoScroll stores
     * its argument here unchanged.
     */
    private boolean isCanScroll = true;

    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.isCanScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits: when isCanScroll is true, super.onTouchEvent never runs and the
        // event is reported as not handled.
        return !isCanScroll && super.onTouchEvent(ev);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !isCanScroll && super.onInterceptTouchEvent(ev);
    }
}
