/*
 * Adds nothing to View beyond the two constructors.
 */
package net.archeryc.crossanimationbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stands in for the CrossAnimationButton library (net.archeryc, not served): the home page's
 * channel-edit button, a plain view here (no cross animation).
 */
public class CrossAnimationButton extends View {
    public CrossAnimationButton(Context context) {
        super(context);
    }

    public CrossAnimationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
