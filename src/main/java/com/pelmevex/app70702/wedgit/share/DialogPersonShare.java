/*
 * Bottom-anchored dialog with two buttons: cancel dismisses it, and the set-nickname button does
 * whatever the caller attaches through getSetNickNameButton.
 */
package com.pelmevex.app70702.wedgit.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelmevex.app70702.R;
import com.wangjing.utilslibrary.DeviceUtils;

public class DialogPersonShare extends Dialog {

    private LinearLayout contentView;
    private Button btn_cancel,btn_set_nick_name;

    public DialogPersonShare(Context context) {
        super(context, R.style.DialogTheme);
        // Inflated with no parent, so the root's own layout size is ignored and the window size is
        // set explicitly below.
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_person_share, null, false);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        // Full screen width and content height, so the panel spans the bottom edge.
        dialogWindow.setLayout(DeviceUtils.screenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT);
        // A tap outside the panel dismisses the dialog as well.
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        btn_set_nick_name = contentView.findViewById(R.id.btn_set_nick_name);
        btn_cancel = contentView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * No listener is attached to this button here, so it does nothing until the caller sets one.
     */
    public Button getSetNickNameButton(){
        return btn_set_nick_name;
    }
}
