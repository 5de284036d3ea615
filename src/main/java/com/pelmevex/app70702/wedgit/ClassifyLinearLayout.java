/*
 * Adds no behaviour: both constructors pass straight to LinearLayout, so it works the same from
 * code and from XML inflation.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of one level/classification row (item_level): a plain LinearLayout under its own name.
 */
public class ClassifyLinearLayout extends LinearLayout {

    public ClassifyLinearLayout(Context context) {
        super(context);
    }

    public ClassifyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
