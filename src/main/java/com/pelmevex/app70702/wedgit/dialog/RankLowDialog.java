/*
 * Shows a centered, dimmed dialog from the dialog_rank_low layout with a description and two
 * buttons. The left button only closes it; the right one, once setRightAction is called, opens a
 * web page and then closes it. Its views are filled through @BindView, and setDescription and
 * setRightAction return the dialog so calls can be chained after Creator.create.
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

public class RankLowDialog extends BaseCenterDialog {

    /**
     * Set in init and read when the right button is tapped.
     */
    public Context context;

    @BindView(R.id.btn_left)
    Button btn_left;

    @BindView(R.id.btn_right)
    Button btn_right;

    @BindView(R.id.tv_des)
    TextView tv_des;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rank_low;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListeners() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RankLowDialog.this.dismiss();
            }
        });


    }

    @Override
    public void init() {
        context = getContext();
    }

    @Override
    public void setWindowStyle(Dialog dialog) {
        // Fills the whole screen; the transparent background and 0.65 dim leave what lies behind
        // visible but darkened, and the layout decides where its own content sits.
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        //去掉dialog的背景
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.65f;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    /**
     * Needs the views bound first. String concatenation turns a null argument into the text
     * "null".
     */
    public RankLowDialog setDescription(String des) {
        tv_des.setText("" + des);
        return this;
    }

    /**
     * Without this call the right button gets no listener from this class.
     */
    public RankLowDialog setRightAction(String action) {
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openWebView(context, action, null);
                RankLowDialog.this.dismiss();
            }
        });
        return this;
    }

    public RankLowDialog(Context context) {
        super(context);
    }

    public RankLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Creator {
        public static RankLowDialog create(Context context) {
            return new RankLowDialog(context);
        }
    }
}
