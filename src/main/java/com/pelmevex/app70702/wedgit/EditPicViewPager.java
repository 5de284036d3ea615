/*
 * A ViewPager whose paging can be turned off. While it is off, the pager neither steals touches
 * from its pages nor handles them itself, so a page's own views get the whole gesture.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the picture list editor: paging can be switched off (setScrollable(false)) while
 * a page is being edited, so the finger draws instead of turning the page.
 */
public class EditPicViewPager extends ViewPager {
    private boolean scrollable = true;

    public EditPicViewPager(Context context) {
        super(context);
    }

    public EditPicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Tested before the super call, so the pager tracks no touch state while paging is off.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
