/*
 * Shows a centered confirmation dialog with a title, a message, and cancel and sure buttons. The
 * constructor runs initView, which inflates dialog_normal_hint, binds the four views, sizes the
 * window and attaches click handlers. Callers then fill in the text through setTitleAndContent and
 * setButtons. Each button calls the matching listener method when a listener is set, and then
 * dismisses the dialog.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.wangjing.utilslibrary.DensityUtil;

public class UmengDialog extends Dialog {
    @BindView(R.id.dialog_title)
    TextView dialog_title;

    @BindView(R.id.dialog_content)
    TextView dialog_content;

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;
    public Context context;

    public UmengDialog(Context context){
        super(context, R.style.DialogTheme);
        this.context = context;
        this.initView();
    }

    public UmengDialog(Context context, int themeRes){
        super(context, R.style.DialogTheme);
        this.context = context;
        this.initView();
    }

    /**
     * The listener is read at click time, so it can be set or replaced any time before a tap; with
     * null, the buttons only close the dialog.
     */
    public void setButtons(String sure, String cancel, @Nullable ClickListener listener){
        btnSure.setText(sure);
        btnCancel.setText(cancel);
        this.listener = listener;
    }

    public void setTitleAndContent(String title, String content){
        dialog_title.setText(title);
        dialog_content.setText(content);
    }

    public ClickListener listener;
    public interface ClickListener{
        void onCancelClick(View view);
        void onSureClick(View view);
    }

    /**
     * Needs btnCancel and btnSure bound, which is why initView calls it last.
     */
    public final void bindClickListeners() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null) listener.onCancelClick(v);
                // Dismiss runs after the callback returns, so the callback still sees the dialog
                // open.
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null) listener.onSureClick(v);
                dismiss();
            }
        });
    }

    public final void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_hint, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // Width is the screen width less 36 dp, which leaves 18 dp on each side once centered.
        window.setLayout(DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 36), ViewGroup.LayoutParams.WRAP_CONTENT);

        this.bindClickListeners();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


}
