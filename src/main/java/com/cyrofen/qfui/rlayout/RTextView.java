/*
 * Hands itself and its attributes to an RBaseHelper once the TextView is built; getHelper lets
 * code change the colours later.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose background is the rounded, state-coloured shape of an {@link RBaseHelper}.
 */
public class RTextView extends AppCompatTextView {

    private final RBaseHelper helper;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new RBaseHelper(this, context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr goes only to the superclass; the helper reads the RView values from attrs
        // alone.
        helper = new RBaseHelper(this, context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
