/*
 * A dialog pinned to the bottom of the screen at full screen width, offering up to two option rows
 * above a cancel row. The constructor sets the content and the window. Callers then give the
 * option texts and click handlers before calling show. show hides any option whose text is empty,
 * together with its divider, so a single option or none at all can be shown.
 */
package com.pelmevex.app70702.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.wangjing.utilslibrary.DeviceUtils;
import com.wangjing.utilslibrary.StringUtils;

/**
 * 底部弹出的对话框
 */
public class BottomDialog extends Dialog {

    private TextView tv_first;
    private TextView tv_second;
    private TextView tv_cancel;
    private Context mContext;
    private View divier_1;
    private View divier_2;

    public BottomDialog(Context context) {
        // Uses the quick_option_dialog style unless a theme is given.
        this(context, R.style.quick_option_dialog);
    }

    public BottomDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        // findView sets the content view, so it has to run before any view lookup; init then sizes
        // the window.
        findView();
        init();
    }

    private void findView() {
        setContentView(R.layout.bottom_dialog);
        tv_first = (TextView) findViewById(R.id.tv_first);
        tv_second = (TextView) findViewById(R.id.tv_second);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        divier_1 = findViewById(R.id.divier_1);
        divier_2 = findViewById(R.id.divider_2);
        // Cancel only dismisses the dialog; the option rows get their handlers from setListener.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void init() {
        // Full screen width, with the height taken from the content.
        getWindow().setLayout(DeviceUtils.screenWidth(getContext()), LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void setText(String firstText, String secondText) {
        tv_first.setText(firstText);
        tv_second.setText(secondText);
    }

    public void setListener(View.OnClickListener clickListener_first, View.OnClickListener clickListener_second) {
        // These handlers replace any earlier ones and do not dismiss the dialog themselves.
        tv_first.setOnClickListener(clickListener_first);
        tv_second.setOnClickListener(clickListener_second);
    }

    @Override
    public void show() {
        // Visibility is decided from the text at the moment show is called, so a setText made
        // after show takes effect only on the next show. A null text is shown as empty and is
        // hidden the same way.
        if (StringUtils.isEmpty(tv_first.getText().toString())) {
            tv_first.setVisibility(View.GONE);
            divier_1.setVisibility(View.GONE);
        } else {
            tv_first.setVisibility(View.VISIBLE);
            divier_1.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(tv_second.getText().toString())) {
            tv_second.setVisibility(View.GONE);
            divier_2.setVisibility(View.GONE);
        } else {
            tv_second.setVisibility(View.VISIBLE);
            divier_2.setVisibility(View.VISIBLE);
        }

        super.show();
    }
}
