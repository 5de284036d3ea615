/*
 * Top bar whose layout also holds a countdown view, which is looked up after the base class has
 * inflated the layout and is handed to callers through a getter.
 */
package com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;

import com.pelmevex.app70702.R;
import com.cyrofen.qfui.countdown.EasyCountDownTextureView;

/**
 * @Description 附加了一个倒计时
 */
public class CountDownModuleTopView extends BaseModuleTopView {

    EasyCountDownTextureView easyCountDownTextureView;

    public CountDownModuleTopView(Context context) {
        super(context);
        // Runs after super because rootView is set only once the base constructor has inflated
        // getLayout. The lookup returns null if the layout has no count_down id.
        initView(context);
    }

    public CountDownModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EasyCountDownTextureView getEasyCountDownTextureView() {
        return easyCountDownTextureView;
    }

    private void initView(final Context mContext) {
        easyCountDownTextureView = rootView.findViewById(R.id.count_down);

    }

    @Override
    public int getLayout() {
        return R.layout.layout_count_down_module_top;
    }

}
