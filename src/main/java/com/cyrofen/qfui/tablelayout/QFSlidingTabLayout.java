/*
 * Keeps currentTab, the last selected page, so that page changes become unselect, select and
 * reselect calls on an OnTabSelectListener. setViewPager seeds it from the pager, and the
 * page-change listener installed by setOnTabSelectListener updates it. The text and indicator
 * setters only hold their values here; getTextBold is the one value read back.
 */
package com.cyrofen.qfui.tablelayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app70702.wedgit.PagerSlidingTabStrip;

import tab.OnTabSelectListener;

/**
 * The skin's sliding tab strip over a ViewPager: the app's PagerSlidingTabStrip, which draws the
 * tabs and the indicator, with the tab-select callbacks and the indicator style settings the
 * skin's pages set. The style values are only stored: PagerSlidingTabStrip draws its own plain
 * indicator.
 */
public class QFSlidingTabLayout extends PagerSlidingTabStrip {
    private OnTabSelectListener tabSelectListener;
    /**
     * -1 means no page yet, so the first selection sends no unselect.
     */
    private int currentTab = -1;
    private int textBold;
    private int indicatorStyle;
    private float indicatorCornerRadius;
    private float indicatorHeight;
    private boolean indicatorWidthEqualTitle;
    private boolean indicatorWidthHalfTitle;
    /**
     * Holds left, top, right and bottom, in that order.
     */
    private final float[] indicatorMargin = new float[4];
    private float textSize;
    private int textUnselectSize;

    public QFSlidingTabLayout(Context context) {
        super(context);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setViewPager(ViewPager pager) {
        super.setViewPager(pager);
        // Seeded after the strip has the pager, so the first page change reports the page that was
        // showing as unselected.
        currentTab = pager.getCurrentItem();
    }

    /** Selecting a page tells the listener which tab was left and which was selected. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
        // Installed through the strip's setOnPageChangeListener; the callbacks read
        // tabSelectListener at call time.
        setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (tabSelectListener != null) {
                    // Sent on every scroll frame with the page index only; the offset is dropped.
                    tabSelectListener.onTabScroll(position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (tabSelectListener == null) {
                    // The tab is still tracked without a listener, so one set later starts from
                    // the right page.
                    currentTab = position;
                    return;
                }
                if (position == currentTab) {
                    // The held page selected again counts as a reselect, and currentTab stays as
                    // it is.
                    tabSelectListener.onTabReselect(position);
                    return;
                }
                if (currentTab >= 0) {
                    // E.g. with 0 held and page 2 selected, onTabUnselect(0) comes first, then
                    // onTabSelect(2); with -1 held, only onTabSelect is sent.
                    tabSelectListener.onTabUnselect(currentTab);
                }
                currentTab = position;
                tabSelectListener.onTabSelect(position);
            }
        });
    }

    public void setTextBold(int textBold) {
        this.textBold = textBold;
    }

    public int getTextBold() {
        return textBold;
    }

    /** The title size (sp) of the selected tab; DatingGiftPopularityActivity sets it. */
    public void setTextsize(float textSize) {
        this.textSize = textSize;
    }

    /** The title size (sp) of the other tabs. */
    public void setTextUnselectSize(int textUnselectSize) {
        this.textUnselectSize = textUnselectSize;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public void setIndicatorCornerRadius(float radius) {
        this.indicatorCornerRadius = radius;
    }

    public void setIndicatorHeight(float height) {
        this.indicatorHeight = height;
    }

    public void setIndicatorWidthEqualTitle(boolean equalTitle) {
        this.indicatorWidthEqualTitle = equalTitle;
    }

    public void setIndicatorWidthHalfTitle(boolean halfTitle) {
        this.indicatorWidthHalfTitle = halfTitle;
    }

    public void setIndicatorMargin(float left, float top, float right, float bottom) {
        indicatorMargin[0] = left;
        indicatorMargin[1] = top;
        indicatorMargin[2] = right;
        indicatorMargin[3] = bottom;
    }
}
