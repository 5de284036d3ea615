/*
 * Turns off all touch handling of the ViewPager itself, so pages change only from code, and makes
 * the one-argument setCurrentItem jump without animation.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages are not changed by a horizontal swipe (tabs and setCurrentItem change
 * them), so a page's own horizontal lists keep the gesture and the pages stay fixed.
 */
public class NoHScrollFixedViewPager extends ViewPager {

    public NoHScrollFixedViewPager(Context context) {
        super(context);
    }

    public NoHScrollFixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves touches unconsumed, so the pager never drags its pages.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting lets the pages' own views receive every event.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // No swipe animation between pages that cannot be swiped.
        super.setCurrentItem(item, false);
    }
}
