/*
 * onDraw paints the dots from the pager's item count and mCurrent. setViewPager takes mCurrent
 * from the pager's current item and then updates it through a page-change listener. With an
 * AutoPagerAdapter the count is its real item count and looping positions fold onto it by modulo;
 * other adapters use their own count. With no pager or adapter nothing is drawn.
 */
package com.cyrofen.base.autoviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under an {@link AutoViewPager}, one per item, the current item's dot filled white
 * and the others translucent. The first commit lacks this class.
 */
public class AutoCircleIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mCurrent;

    public AutoCircleIndicator(Context context) {
        super(context);
    }

    public AutoCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mCurrent = realPosition(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = realPosition(position);
                invalidate();
            }
        });
        invalidate();
    }

    private int count() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        if (mViewPager.getAdapter() instanceof AutoPagerAdapter) {
            return ((AutoPagerAdapter<?>) mViewPager.getAdapter()).getRealCount();
        }
        return mViewPager.getAdapter().getCount();
    }

    private int realPosition(int position) {
        int count = count();
        // e.g. 3 items and pager position 15001 give dot index 1. A count of 0 gives 0 instead of
        // dividing by zero.
        return count == 0 ? 0 : position % count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        if (count == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 8 * density;
        float width = count * 2 * radius + (count - 1) * gap;
        // The row is centred and x starts at the first dot's centre: at density 2, with radius 6
        // and gap 16, three dots span 3 * 12 + 2 * 16 = 68 px.
        float x = (getWidth() - width) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mCurrent ? Color.WHITE : Color.argb(128, 255, 255, 255));
            canvas.drawCircle(x, y, radius, mPaint);
            x += 2 * radius + gap;
        }
    }
}
