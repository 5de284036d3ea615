/*
 * Sets a PagerSlidingTabStrip's indicator color from the "pstsIndicatorColor" attribute. The
 * attribute value is taken as a literal color string and converted with Color.parseColor. Other
 * views and empty values are skipped, and the strip keeps its current indicator.
 */
package com.pelmevex.app70702.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.pelmevex.app70702.wedgit.PagerSlidingTabStrip;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.StringUtils;

public class PstsIndicatorColorProcessor extends BaseAttributeProcessor {
    @Override
    public String getAttributeName() {
        return "pstsIndicatorColor";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String attrValueRefId) {
        if (view instanceof PagerSlidingTabStrip) {
            PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) view;
            // Example: "#E91E63" yields 0xFFE91E63. parseColor throws IllegalArgumentException for
            // a malformed string, and this method does not handle it.
            if (!StringUtils.isEmpty(attrValueRefId)){
                tabs.setIndicatorColor(Color.parseColor(attrValueRefId));
            }
        }
    }
}
