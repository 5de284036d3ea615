/*
 * Sets a PagerSlidingTabStrip's tab text color from the "pstsTextColor" attribute. The attribute
 * value is a color string parsed by Color.parseColor. Nothing happens for other view types or for
 * an empty value.
 */
package com.pelmevex.app70702.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.pelmevex.app70702.wedgit.PagerSlidingTabStrip;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.StringUtils;

public class PstsTextColorProcessor extends BaseAttributeProcessor {
    @Override
    public String getAttributeName() {
        return "pstsTextColor";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String attrValueRefId) {
        if (view instanceof PagerSlidingTabStrip) {
            PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) view;
            // Example: "#212121" becomes 0xFF212121. A string parseColor rejects throws
            // IllegalArgumentException, which is not caught here.
            if (!StringUtils.isEmpty(attrValueRefId)){
                tabs.setTextColor(Color.parseColor(attrValueRefId));
            }
        }
    }
}
