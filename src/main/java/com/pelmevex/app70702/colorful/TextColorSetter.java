/*
 * ViewSetter that, on a theme change, sets its TextView's text color to the color getColor
 * resolves from the new theme, and does nothing when no view is held.
 */
package com.pelmevex.app70702.colorful;

import android.content.res.Resources;
import android.widget.TextView;

public class TextColorSetter extends ViewSetter {

    public TextColorSetter(TextView view, int attrResId) {
        super(view, attrResId);
    }

    public TextColorSetter(int viewId, int attrResId) {
        super(viewId, attrResId);
    }

    @Override
    public void setValue(Resources.Theme newTheme, int divide) {
        if (null == mView) {
            return;
        }
        ((TextView) mView).setTextColor(getColor(newTheme));
    }

}
