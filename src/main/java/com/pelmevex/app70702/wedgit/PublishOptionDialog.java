/*
 * Shows a sheet along the bottom edge, spanning the screen width, with two publish options and a
 * cancel row. The first option is a row container whose labels showMode switches between a
 * long-video label with a hint and a photo label; showMode also shows the dialog. The constructors
 * bind the views and then size the window, and cancel only dismisses.
 */
package com.pelmevex.app70702.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.wangjing.utilslibrary.DensityUtil;

public class PublishOptionDialog extends Dialog {
    public Context context;
    public TextView tvFirst;
    public LinearLayout llFirst;
    public TextView tvFirstHint;
    public TextView tvFirstPhoto;
    public TextView tvSecond;
    public TextView tvCancel;
    public View divider1;
    public View divider2;

    public PublishOptionDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public PublishOptionDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initView();
        initWindow();
    }

    public final void initView() {
        setContentView(R.layout.bottom_publish_dialog);
        tvFirst = findViewById(R.id.tv_first);
        llFirst = findViewById(R.id.ll_first);
        tvFirstHint = findViewById(R.id.tv_first_hint);
        tvFirstPhoto = findViewById(R.id.tv_first_photo);
        tvSecond = findViewById(R.id.tv_second);
        tvCancel = findViewById(R.id.tv_cancel);
        divider1 = findViewById(R.id.divier_1);
        divider2 = findViewById(R.id.divider_2);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public final void initWindow() {
        // The width is the screen width in pixels and the height wraps the content. With BOTTOM
        // gravity and dimming behind, the dialog sits as a strip at the bottom.
        getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setOptionListeners(View.OnClickListener listener1, View.OnClickListener listener2) {
        // The first listener goes on the llFirst row, so the whole row responds whichever label
        // inside it is visible.
        llFirst.setOnClickListener(listener1);
        tvSecond.setOnClickListener(listener2);
    }

    public void showMode(boolean isLongVideo) {
        // Only the labels inside the first row are switched. Both option rows and both dividers
        // keep their layout visibility.
        if (isLongVideo) {
            tvFirst.setVisibility(View.VISIBLE);
            tvFirstHint.setVisibility(View.VISIBLE);
            tvFirstPhoto.setVisibility(View.GONE);
        } else {
            tvFirstPhoto.setVisibility(View.VISIBLE);
            tvFirst.setVisibility(View.GONE);
            tvFirstHint.setVisibility(View.GONE);
        }
        // Calls Dialog.show directly; the class does not override show(), so callers may call
        // either method.
        super.show();
    }
}
