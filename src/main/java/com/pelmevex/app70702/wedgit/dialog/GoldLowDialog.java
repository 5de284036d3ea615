/*
 * Centered full-screen dialog for a low gold balance. Its left button dismisses, and its right
 * button opens a URL in a web view and then dismisses. Views come from GoldLowDialog_ViewBinding.
 * setDescription and setRightAction return the dialog for chaining and need the views bound.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.wangjing.utilslibrary.DensityUtil;

import basedialog.BaseCenterDialog;

public class GoldLowDialog extends BaseCenterDialog {
    public Context context;
    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;
    @BindView(R.id.tv_des)
    TextView tv_des;

    public GoldLowDialog(Context context) {
        super(context);
    }

    public GoldLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_low;
    }

    @Override
    public void init() {
        context = getContext();
    }

    @Override
    public void setListeners() {

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setWindowStyle(Dialog dialog) {
        // Full screen size, transparent background, 0.65 dim behind the dialog, centered content
        // and a custom window animation.
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.65f;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }
    public GoldLowDialog setDescription(String text) {
        // Because of the empty-string append, a null description shows as the text null.
        tv_des.setText(text + "");
        return this;
    }

    /**
     * Without this call the right button has no click handler. Navigation runs before dismiss and
     * uses the context saved in init.
     */
    public GoldLowDialog setRightAction(final String url) {
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                ActivityNavigator.openWebView(context,url,null);
                dismiss();
            }
        });
        return this;
    }

    public static class GoldLowDialogFactory{
        /**
         * Only calls the single-argument constructor; setup and show are left to the caller.
         */
        public static GoldLowDialog create(Context context){
            GoldLowDialog dialog = new GoldLowDialog(context);
            return dialog;
        }
    }
}
