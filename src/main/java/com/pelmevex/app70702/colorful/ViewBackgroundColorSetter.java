/*
 * ViewSetter that repaints its view's background with the color getColor resolves from the new
 * theme, skipping the call when no view is held.
 */
package com.pelmevex.app70702.colorful;

import android.content.res.Resources;
import android.view.View;

public class ViewBackgroundColorSetter extends ViewSetter {

    public ViewBackgroundColorSetter(View view, int attrResId) {
        super(view, attrResId);
    }

    public ViewBackgroundColorSetter(int viewId, int attrResId) {
        super(viewId, attrResId);
    }

    @Override
    public void setValue(Resources.Theme newTheme, int resId) {
        if (null != mView) {
            mView.setBackgroundColor(getColor(newTheme));
        }
    }

}
