/*
 * Hands itself and its attributes to an RBaseHelper once the ImageView is built, and exposes the
 * helper so code can change colours later.
 */
package com.cyrofen.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose background is the rounded, state-coloured shape of an {@link RBaseHelper};
 * with a corner radius the image is clipped to the rounded outline.
 */
public class RImageView extends AppCompatImageView {

    private final RBaseHelper helper;

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Made after super, so a shape from RView attributes replaces a background the superclass
        // set from android:background.
        helper = new RBaseHelper(this, context, attrs);
    }

    public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RBaseHelper(this, context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
