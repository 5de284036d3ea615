/*
 * Recolors a FilterTabView using the "color_main" attribute. The attribute value is read as a
 * color string, parsed with Color.parseColor and passed to setColorMain. Views of other types and
 * empty values leave the view unchanged.
 */
package com.pelmevex.app70702.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.samluys.filtertab.FilterTabView;
import com.wangjing.utilslibrary.StringUtils;

public class FilterTabViewProcessor extends BaseAttributeProcessor {
    @Override
    public String getAttributeName() {
        return "color_main";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String attrValueRefId) {
        if (view instanceof FilterTabView) {
            FilterTabView filterTabView = (FilterTabView) view;
            // Example: "#80000000" parses to 0x80000000, which is black at half alpha. Unparseable
            // text throws IllegalArgumentException, which is not caught here.
            if (!StringUtils.isEmpty(attrValueRefId)) {
                filterTabView.setColorMain(Color.parseColor(attrValueRefId));
            }
        }
    }
}
