/*
 * Shows a titled message dialog whose text can scroll, with OK and cancel buttons, using
 * DialogTheme by default. initView binds all four views. showWithButtons fills every field and
 * shows both buttons, while showWithOkOnly hides cancel. Callers attach click handling through the
 * getters, since the dialog sets none itself.
 */
package com.pelmevex.app70702.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app70702.R;

public class LogoutDialog extends Dialog {

    public TextView titleView;
    public TextView contentView;
    public Button cancelButton;
    public Button okButton;

    /**
     * The buttons have no listeners of their own, so callers must attach their own, including any
     * dismiss call.
     */
    public Button getCancelButton() {
        return cancelButton;
    }

    public TextView getContentView() {
        return contentView;
    }

    public Button getOkButton() {
        return okButton;
    }

    public LogoutDialog(Context context) {
        this(context, R.style.DialogTheme);
        initView();
    }

    public LogoutDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public final void initView() {
        setContentView(R.layout.dialog_logout);
        titleView = findViewById(R.id.title_dialog);
        contentView = findViewById(R.id.content_dialog);
        okButton = findViewById(R.id.ok_dialog);
        cancelButton = findViewById(R.id.cancel_dialog);
    }

    /**
     * 显示两个按钮
     *
     * @param title
     * @param content
     * @param ok
     * @param cancel
     */
    public void showWithButtons(String title, String content, String ok, String cancel) {
        // The title is set only in this method.
        titleView.setText(title);

        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(ok);
        cancelButton.setText(cancel);
        okButton.setVisibility(View.VISIBLE);
        // Cancel is made visible again because an earlier showWithOkOnly may have set it to GONE.
        cancelButton.setVisibility(View.VISIBLE);
        // 显示对话框
        show();


    }

    /**
     * 显示一个按钮
     *
     * @param content
     * @param ok
     */
    public void showWithOkOnly(String content, String ok) {
        // The title is left untouched here, so it keeps the layout default or whatever an earlier
        // showWithButtons call set.
        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(ok);
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        // 显示对话框
        show();
    }


}
