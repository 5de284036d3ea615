/*
 * A text view set up as a single centred line for one label. Both constructors run the
 * two-argument one, so the setup also applies when the view is inflated from XML.
 */
package com.pelmevex.app70702.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** One label of a label row (a theme type in ThemeClassifyAdapter): a single centred line. */
public class SingleLabelTextView extends AppCompatTextView {
    public SingleLabelTextView(Context context) {
        this(context, null);
    }

    public SingleLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setGravity(Gravity.CENTER);
    }
}
