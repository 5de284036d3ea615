/*
 * Sets the drawable a CircleIndicator shows for its unselected state. The drawable is resolved
 * through ResourcesHelper from the entry name and reference id, and then passed to
 * setIndicatorUnselectedBackgroundDrawable. A view that is not a CircleIndicator, or a lookup that
 * returns null, leaves the view unchanged.
 */
package com.pelmevex.app70702.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.pelmevex.app70702.wedgit.CircleIndicator;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

public class CircleIndicatorUnSelectedDrawableProcessor extends BaseAttributeProcessor {

    /**
     * Reports "ci_drawable_unselected" as the attribute name this processor handles.
     */
    @Override
    public String getAttributeName() {
        return "ci_drawable_unselected";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String attrValueRefId) {
        if (view instanceof CircleIndicator) {
            CircleIndicator circleIndicator = (CircleIndicator) view;
            Drawable drawable = ResourcesHelper.getDrawableByResEntry(context, resEntryName, attrValueRefId);
            // Only a resolved drawable is applied, so an unresolvable entry keeps the unselected
            // look the indicator already had.
            if (drawable != null) {
                circleIndicator.setIndicatorUnselectedBackgroundDrawable(drawable);
            }
        }
    }
}
