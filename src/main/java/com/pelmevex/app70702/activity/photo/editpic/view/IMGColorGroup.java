/*
 * Extends RadioGroup only to add getCheckColor; the two constructors let it be built in code or
 * inflated from a layout.
 */
package com.pelmevex.app70702.activity.photo.editpic.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * The pen colours: a RadioGroup whose buttons carry their colour as their tag ("#RRGGBB");
 * getCheckColor is the colour of the checked one, white while none is checked.
 */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCheckColor() {
        // With nothing checked the id is -1, findViewById finds nothing, and white is returned.
        View checked = findViewById(getCheckedRadioButtonId());
        // A tag that is not a String also falls through to white.
        if (checked != null && checked.getTag() instanceof String) {
            try {
                return Color.parseColor((String) checked.getTag());
            } catch (IllegalArgumentException ignored) {
                // a tag that is no colour counts as white
            }
        }
        return Color.WHITE;
    }
}
