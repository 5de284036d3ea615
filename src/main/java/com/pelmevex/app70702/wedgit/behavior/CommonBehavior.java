/*
 * Watches vertical nested scrolls of a sibling list and animates its own view's translationY out
 * or back in. The hidden flag is the only state that gates animations, so each change of scroll
 * direction starts at most one animation. Values given through the chained setters apply from the
 * next hide or show.
 */
package com.pelmevex.app70702.wedgit.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * The behavior of a bar over a scrolling list in a CoordinatorLayout (the forum column page's
 * board bar, app:layout_behavior): scrolling the list on slides the bar out past its gravity's
 * edge (its height plus the offset), scrolling back brings it in; show() brings it back at once.
 */
public class CommonBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * Set by from() and again by every onStartNestedScroll; show() and hide() animate it.
     */
    private View child;
    private boolean inChannel;
    private int gravity = Gravity.TOP;
    private int offset;
    private int duration = 300;
    private Interpolator interpolator;
    private boolean hidden;

    public CommonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The behavior of a view laid out in a CoordinatorLayout with this behavior. */
    public static CommonBehavior from(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The view must carry CoordinatorLayout.LayoutParams whose behavior is a CommonBehavior;
        // otherwise the casts throw.
        CommonBehavior behavior = (CommonBehavior) ((CoordinatorLayout.LayoutParams) params).getBehavior();
        // Remembering the view here lets show() work before any scroll has happened.
        behavior.child = view;
        return behavior;
    }

    /** Whether the page sits in a channel. */
    public CommonBehavior setInChannel(boolean inChannel) {
        this.inChannel = inChannel;
        return this;
    }

    public CommonBehavior setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CommonBehavior setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public CommonBehavior setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CommonBehavior setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public void show() {
        // hidden is cleared even when child is null, so the next downward scroll still hides the
        // bar.
        hidden = false;
        if (child != null) {
            child.animate().translationY(0).setDuration(duration).setInterpolator(interpolator).start();
        }
    }

    private void hide() {
        hidden = true;
        // The bar moves by its height plus the offset: a 120px bar with offset 30 slides 150px. It
        // moves down only for BOTTOM gravity and up for any other gravity.
        int distance = child.getHeight() + offset;
        child.animate().translationY(gravity == Gravity.BOTTOM ? distance : -distance).setDuration(duration).setInterpolator(interpolator).start();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View directTarget, @NonNull View target, int axes, int type) {
        this.child = child;
        // Only vertical scrolls are followed. Returning false for the others means they bring no
        // onNestedPreScroll calls.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // dy > 0 means the list is scrolling its content onward. The hidden checks stop repeated
        // scroll events from restarting the same animation. consumed is left untouched, so the
        // list still scrolls the full distance.
        if (dy > 0 && !hidden) {
            hide();
        } else if (dy < 0 && hidden) {
            show();
        }
    }
}
