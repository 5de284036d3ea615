/*
 * Sets a Material TabLayout's selected-tab indicator color from the "tabIndicatorColor" attribute.
 * The value is a literal color string converted with Color.parseColor. Other views and empty
 * values are left alone.
 */
package com.pelmevex.app70702.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.StringUtils;

public class TabIndicatorColorProcessor extends BaseAttributeProcessor {
    @Override
    public String getAttributeName() {
        return "tabIndicatorColor";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String attrValueRefId) {
        if (view instanceof TabLayout){
            TabLayout tabLayout = (TabLayout) view;
            // Example: "#009688" becomes 0xFF009688 before setSelectedTabIndicatorColor is called.
            // Malformed input throws IllegalArgumentException out of applySkin.
            if (!StringUtils.isEmpty(attrValueRefId)){
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(attrValueRefId));
            }
        }
    }
}
