/*
 * Centered full-screen dialog announcing a finished task, filled by chained setters that each
 * return the dialog. Its views are injected through FinishTaskDialog_ViewBinding, so the setters
 * need those bindings in place. The close icon dismisses the dialog, while the bottom button opens
 * a URL in a web view and leaves the dialog open.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.wangjing.utilslibrary.DensityUtil;

import basedialog.BaseCenterDialog;

public class FinishTaskDialog extends BaseCenterDialog {
    public Context context;
    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.btn_bottom)
    Button btnBottom;

    public FinishTaskDialog(Context context) {
        super(context);
    }

    public FinishTaskDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_finish_task;
    }

    @Override
    public void init() {
        // Keeps the dialog's context for the bottom button's web-view navigation.
        context = getContext();
    }

    @Override
    public void setListeners() {

        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }

    public FinishTaskDialog setTaskName(String name) {
        // Appending an empty string shows a null name as the text null.
        tvTaskName.setText(name + "");
        return this;
    }

    @Override
    public void setWindowStyle(Dialog dialog) {
        // The window spans the full screen size with a transparent background. It dims what lies
        // behind to 0.65, centers the content and uses a custom enter and exit animation.
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.65f;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }
    public FinishTaskDialog setSuccessText(String text) {
        tvSuccess.setText(text + "");
        return this;
    }

    public FinishTaskDialog setDescription(String text) {
        tvDes.setText(text + "");
        return this;
    }

    /**
     * Replaces any earlier click handler, and the URL is captured when this method is called.
     */
    public FinishTaskDialog setBottomAction(final String url) {
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                ActivityNavigator.openWebView(context,url,null);
            }
        });
        return this;
    }

    public static class FinishTaskDialogFactory{
        /**
         * Only constructs the dialog; callers still chain the setters and show it.
         */
        public static FinishTaskDialog create(Context context){
            FinishTaskDialog dialog = new FinishTaskDialog(context);
            return dialog;
        }
    }
}
