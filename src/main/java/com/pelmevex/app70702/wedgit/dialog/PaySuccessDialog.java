/*
 * Shows a centered dialog at full screen width, filled in the constructor from the
 * dialog_pay_success layout; it offers no way to set text or listeners.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.pelmevex.app70702.R;
import com.wangjing.utilslibrary.DensityUtil;

public class PaySuccessDialog extends Dialog{
    public Context context;
    public RelativeLayout contentView;
    public LinearLayout container;

    public PaySuccessDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pay_success, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(DensityUtil.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Taps outside do not close it; the back key still can, since cancelable is left at its
        // default.
        setCanceledOnTouchOutside(false);
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }



}
