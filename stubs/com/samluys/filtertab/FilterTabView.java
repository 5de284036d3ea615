package com.samluys.filtertab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for com.samluys.filtertab.FilterTabView (the filter bar library, not served): a row
 * of filter tabs; only the main colour the skin sets is kept.
 */
public class FilterTabView extends LinearLayout {
    private int colorMain;

    public FilterTabView(Context context) {
        super(context);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour of the selected filter's text and arrow. */
    public void setColorMain(int colorMain) {
        this.colorMain = colorMain;
        invalidate();
    }
}
