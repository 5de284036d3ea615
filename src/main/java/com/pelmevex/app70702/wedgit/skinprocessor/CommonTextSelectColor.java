/*
 * Maps the "tl_indicator_color" attribute onto a CommonTabLayout's indicator color. The attribute
 * value is treated as a literal color string and parsed with Color.parseColor. Only a
 * CommonTabLayout with a non-empty value is changed.
 */
package com.pelmevex.app70702.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.pelmevex.app70702.wedgit.CommonTabLayout;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.StringUtils;

public class CommonTextSelectColor extends BaseAttributeProcessor {
    @Override
    public String getAttributeName() {
        return "tl_indicator_color";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String attrValueRefId) {
        if (view instanceof CommonTabLayout) {
            CommonTabLayout commonTabLayout = (CommonTabLayout) view;
            // Example: "#FF5722" becomes 0xFFFF5722, because parseColor fills in a fully opaque
            // alpha for six-digit hex. A string it cannot parse raises IllegalArgumentException
            // out of applySkin.
            if (!StringUtils.isEmpty(attrValueRefId)) {
                commonTabLayout.setIndicatorColor(Color.parseColor(attrValueRefId));
            }
        }
    }
}
