/*
 * Applies a skin drawable to a CircleIndicator's indicator background. applySkin passes the
 * resource entry name and reference id to ResourcesHelper to get a Drawable, then hands it to the
 * view. Views of any other type, and lookups that return null, are ignored, so whatever drawable
 * was set before stays in place.
 */
package com.pelmevex.app70702.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.pelmevex.app70702.wedgit.CircleIndicator;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

public class CircleIndicatorDrawableProcessor extends BaseAttributeProcessor {
    /**
     * Reports "ci_drawable" as the attribute name this processor handles.
     */
    @Override
    public String getAttributeName() {
        return "ci_drawable";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String attrValueRefId) {
        if (view instanceof CircleIndicator) {
            CircleIndicator circleIndicator = (CircleIndicator) view;
            Drawable drawable = ResourcesHelper.getDrawableByResEntry(context, resEntryName, attrValueRefId);
            // A null drawable means the entry could not be resolved, so the current background is
            // kept rather than cleared.
            if (drawable != null) {
                circleIndicator.setIndicatorBackgroundDrawable(drawable);
            }
        }
    }
}
