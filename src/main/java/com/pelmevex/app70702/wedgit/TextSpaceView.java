/*
 * Turns a gap in dp into the em-based letter spacing that TextView expects, by dividing its pixel
 * size by the current text size.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView whose characters stand a given distance (in dp) apart. */
public class TextSpaceView extends AppCompatTextView {
    private float spacing;

    public TextSpaceView(Context context) {
        this(context, null);
    }

    public TextSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the gap between characters, in dp. */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, getResources().getDisplayMetrics());
        // E.g. 2dp at density 3 is 6px; with 18px text that is 0.333 em. The value is not
        // recomputed if the text size changes later, and a zero text size gives 0.
        setLetterSpacing(getTextSize() > 0 ? px / getTextSize() : 0f);
    }

    public float getSpacing() {
        return spacing;
    }
}
