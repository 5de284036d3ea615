/*
 * Shows a text in a full-screen, top-aligned dialog with a transparent background, rendering it
 * through SmileUtils with a highlight color. The caller sets the text with setText2 before
 * showing. initView reads it once, and a tap on the text or the back key closes the dialog.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.util.SmileUtils;
import com.pelmevex.app70702.base.BaseDialogFragment;

public class DisplayTextDialog extends BaseDialogFragment {
    public TextView contentView;

    public String text;

    /**
     * Must be called before the view is built, because later calls do not update the text already
     * shown.
     */
    public void setText2(String text) {
        this.text = text;
    }

    @Override
    public int getContentViewId() {
        return R.layout.layout_dispaly_text;
    }

    @Override
    public void initView() {
        contentView = viewRoot.findViewById(R.id.tv_content);
        contentView.setText(SmileUtils.getSmiledText(getContext(), text, contentView, R.color.color_15bfff));
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void setDialogAttr(Dialog dialog) {
        Window window = getDialog().getWindow();
        if (null != window) {
            // Clears the window background so that only the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed here so it only dismisses. Other keys return false and keep
                // their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), R.style.NoFullScreenDialogTheme);
    }

    @Override
    public void onResume() {
        // Re-applied on every resume, so the window fills the screen and anchors to the top each
        // time it is shown.
        super.onResume();
        // 宽高占满屏幕, 位置靠近屏幕顶部
        Window window = getDialog().getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度占满
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度充满
            lp.gravity = Gravity.TOP; // 设置位置
            window.setAttributes(lp);
        }
    }
}
