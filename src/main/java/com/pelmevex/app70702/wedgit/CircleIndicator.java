/*
 * Keeps one child View per pager page as a dot and recolours them all whenever the pager's
 * selected page changes or a drawable is replaced. The page listener is a single field instance,
 * so it can be removed from a previous pager. The number of dots is fixed when setViewPager runs.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app70702.R;

/**
 * Row of page dots under a ViewPager: one dot per page, the current one drawn with ci_drawable and
 * the rest with ci_drawable_unselected (white and half-white 6dp circles by default). setViewPager
 * builds the dots from the pager's adapter, so call it after setAdapter.
 */
public class CircleIndicator extends LinearLayout {

    private final int dotSize;
    private final int dotMargin;
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateDots(position);
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        // 6dp and 3dp rounded to whole pixels: at density 2.75, 16.5 + 0.5 gives 17 and 8.25 + 0.5
        // gives 8.
        dotSize = (int) (6 * density + 0.5f);
        dotMargin = (int) (3 * density + 0.5f);
        // Custom drawables come only from XML attributes or the two setters; a missing attribute
        // leaves null, and the default circle is used.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator);
            selectedDrawable = a.getDrawable(R.styleable.CircleIndicator_ci_drawable);
            unselectedDrawable = a.getDrawable(R.styleable.CircleIndicator_ci_drawable_unselected);
            a.recycle();
        }
    }

    /**
     * Shows one dot per page of viewPager's adapter and follows its page changes; a pager shown
     * before is let go.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            // Detaches from the old pager first, so its page changes stop updating these dots.
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        removeAllViews();
        if (viewPager == null) {
            return;
        }
        // A pager without an adapter gets no dots.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(dotSize, dotSize);
            params.leftMargin = dotMargin;
            params.rightMargin = dotMargin;
            addView(new View(getContext()), params);
        }
        viewPager.addOnPageChangeListener(pageListener);
        // Marks the pager's current page at once, without waiting for a page change.
        updateDots(viewPager.getCurrentItem());
    }

    public void setIndicatorBackgroundDrawable(Drawable drawable) {
        selectedDrawable = drawable;
        refresh();
    }

    public void setIndicatorUnselectedBackgroundDrawable(Drawable drawable) {
        unselectedDrawable = drawable;
        refresh();
    }

    /**
     * Before a pager is set there are no dots, so nothing is redrawn.
     */
    private void refresh() {
        if (viewPager != null) {
            updateDots(viewPager.getCurrentItem());
        }
    }

    private void updateDots(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackground(dotDrawable(i == current));
        }
    }

    @NonNull
    private Drawable dotDrawable(boolean selected) {
        Drawable source = selected ? selectedDrawable : unselectedDrawable;
        if (source != null) {
            // Each dot gets its own mutated copy from the constant state, because one Drawable set
            // as the background of several views would share its bounds and state. A drawable
            // without a constant state is used as it is.
            Drawable.ConstantState state = source.getConstantState();
            return state != null ? state.newDrawable(getResources()).mutate() : source;
        }
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        // The dot's size comes from its layout params, so the oval needs no size of its own.
        dot.setColor(selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
        return dot;
    }
}
