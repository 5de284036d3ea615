/*
 * Concrete top bar that only chooses the classic layout; title, right text, arrow and link
 * handling all come from BaseModuleTopView.
 */
package com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;

import com.pelmevex.app70702.R;

/**
 * @Description 经典版
 */
public class ClassicModuleTopView extends BaseModuleTopView {

    public ClassicModuleTopView(Context context) {
        super(context);
    }

    public ClassicModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_classic_module_top;
    }

}
