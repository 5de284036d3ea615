/*
 * Hands itself and its attributes to an RBaseHelper once the LinearLayout is built; getHelper lets
 * code change the colours later.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * A LinearLayout whose background is the rounded, state-coloured shape of an {@link RBaseHelper}.
 */
public class RLinearLayout extends LinearLayout {

    private final RBaseHelper helper;

    public RLinearLayout(Context context) {
        this(context, null);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RBaseHelper(this, context, attrs);
    }

    public RLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr goes only to the superclass; the helper reads the RView values from attrs
        // alone.
        helper = new RBaseHelper(this, context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
