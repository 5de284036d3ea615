/*
 * Replaces only the selected-state text color of a Material TabLayout, using the
 * "tabSelectedTextColor" attribute. The current tab text ColorStateList supplies the normal color.
 * That normal color and the parsed attribute color are then passed together to setTabTextColors,
 * so unselected tabs keep their look.
 */
package com.pelmevex.app70702.wedgit.skinprocessor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.StringUtils;

public class TabSelectedTextColorProcessor extends BaseAttributeProcessor {

    @Override
    public String getAttributeName() {
        return "tabSelectedTextColor";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String attrValueRefId) {
        if (view instanceof TabLayout){
            TabLayout tabLayout = (TabLayout) view;
            if (!StringUtils.isEmpty(attrValueRefId)){
                // The existing list is read first because setTabTextColors needs both a normal and
                // a selected color.
                ColorStateList textColors = tabLayout.getTabTextColors();
                // When no text colors are set there is no normal color to keep, so the skin is not
                // applied at all. Example: a default of 0xFF757575 with "#FF9800" gives normal
                // 0xFF757575 and selected 0xFFFF9800.
                if(textColors != null)
                    tabLayout.setTabTextColors(textColors.getDefaultColor(), Color.parseColor(attrValueRefId));
            }
        }
    }
}
