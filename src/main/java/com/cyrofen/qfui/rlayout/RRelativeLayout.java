/*
 * Hands itself and its attributes to an RBaseHelper once the RelativeLayout is built; getHelper
 * lets code change the colours later.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose background is the rounded, state-coloured shape of an {@link RBaseHelper}.
 */
public class RRelativeLayout extends RelativeLayout {

    private final RBaseHelper helper;

    public RRelativeLayout(Context context) {
        this(context, null);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Made after super, so a shape from RView attributes replaces a background set through
        // android:background.
        helper = new RBaseHelper(this, context, attrs);
    }

    public RRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RBaseHelper(this, context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
