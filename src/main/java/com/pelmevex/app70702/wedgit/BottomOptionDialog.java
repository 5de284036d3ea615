/*
 * Shows a sheet that spans the full screen width along the bottom edge, with two text options and
 * a cancel row. The constructors inflate the views and then size the window, so callers can set
 * texts and listeners as soon as the dialog is built. show() then decides which option rows appear
 * from their current text. Cancel only dismisses the dialog.
 */
package com.pelmevex.app70702.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;

public class BottomOptionDialog extends Dialog {
    public Context context;
    public TextView tvFirst;
    public TextView tvSecond;
    public TextView tvCancel;
    public View divider1;
    public View divider2;

    public BottomOptionDialog(Context context) {
        // Uses the quick_option_dialog style when no theme is given.
        this(context, R.style.quick_option_dialog);
    }

    public BottomOptionDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // The views are looked up here so that setOptionTexts and setOptionListeners can be called
        // right after construction.
        initView();
        initWindow();
    }

    public final void initView() {
        setContentView(R.layout.bottom_dialog);
        tvFirst = findViewById(R.id.tv_first);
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
        // The width is the screen width in pixels from DensityUtil and the height wraps the
        // content. Together with BOTTOM gravity, this makes the window a strip across the bottom
        // of the screen.
        getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * These listeners replace any earlier ones. Neither option dismisses the dialog by itself, so
     * a listener must call dismiss() if the sheet should close.
     */
    public void setOptionListeners(View.OnClickListener listener1, View.OnClickListener listener2) {
        tvFirst.setOnClickListener(listener1);
        tvSecond.setOnClickListener(listener2);
    }

    public void setOptionTexts(String text1, String text2) {
        tvFirst.setText(text1);
        tvSecond.setText(text2);
    }

    @Override
    public void show() {
        // An option whose text is empty is hidden along with its divider. Visibility is recomputed
        // on every show, so a reused dialog reflects the latest setOptionTexts call. For example,
        // setOptionTexts("Copy", "") shows only the first row.
        if (StringUtils.isEmpty(tvFirst.getText().toString())) {
            tvFirst.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
        } else {
            tvFirst.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(tvSecond.getText().toString())) {
            tvSecond.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        } else {
            tvSecond.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
        }
        super.show();
    }
}
