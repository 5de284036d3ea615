/*
 * Maps the "tl_textSelectColor" attribute onto a CommonTabLayout's selected text color. The
 * attribute value is used directly as a color string, not as a resource id. It is parsed with
 * Color.parseColor and passed to setTextSelectColor; other view types and empty values are
 * skipped.
 */
package com.pelmevex.app70702.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.pelmevex.app70702.wedgit.CommonTabLayout;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.StringUtils;

public class CommonTabIndicatorColor extends BaseAttributeProcessor {
    @Override
    public String getAttributeName() {
        return "tl_textSelectColor";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String attrValueRefId) {
        if (view instanceof CommonTabLayout) {
            CommonTabLayout commonTabLayout = (CommonTabLayout) view;
            // The empty check keeps parseColor from seeing an absent value. For example, "#3F51B5"
            // parses to 0xFF3F51B5, while a string parseColor cannot read throws
            // IllegalArgumentException, which is not caught here.
            if (!StringUtils.isEmpty(attrValueRefId)) {
                commonTabLayout.setTextSelectColor(Color.parseColor(attrValueRefId));
            }
        }
    }
}
