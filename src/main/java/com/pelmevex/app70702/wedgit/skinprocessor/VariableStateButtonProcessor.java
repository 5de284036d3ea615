/*
 * Sets a VariableStateButton's background color from the "color_background" attribute. The
 * attribute value is a color string that is parsed with Color.parseColor and then passed to
 * setBgColor. Views of other types and empty values are ignored.
 */
package com.pelmevex.app70702.wedgit.skinprocessor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.wangjing.utilslibrary.StringUtils;

public class VariableStateButtonProcessor extends BaseAttributeProcessor {

    @Override
    public String getAttributeName() {
        return "color_background";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resEntryName, String attrValueRefId) {
        if (view instanceof VariableStateButton) {
            VariableStateButton variableStateButton = (VariableStateButton) view;
            // Example: "#4CAF50" becomes 0xFF4CAF50. An unreadable string throws
            // IllegalArgumentException, which this method does not catch.
            if (!StringUtils.isEmpty(attrValueRefId)) {
                variableStateButton.setBgColor(Color.parseColor(attrValueRefId));
            }
        }
    }
}
