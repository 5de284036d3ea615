/*
 * Shows a message dialog whose text can scroll, with OK and cancel buttons, using DialogTheme by
 * default. initView binds the views. Each show method sets the texts and button visibility, then
 * calls show(). The dialog attaches no click handling; callers reach the buttons through the
 * getters.
 */
package com.pelmevex.app70702.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app70702.R;

public class ChangeForumDialog extends Dialog {

    public TextView contentView;
    public Button cancelButton;
    public Button okButton;

    /**
     * The dialog sets no listeners on its buttons, so callers attach behaviour, including dismiss,
     * through these getters.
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

    public ChangeForumDialog(Context context) {
        this(context, R.style.DialogTheme);
        initView();
    }

    public ChangeForumDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    public final void initView() {
        setContentView(R.layout.change_forum_dialog);
        contentView = findViewById(R.id.content);
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    /**
     * 显示两个按钮
     *
     * @param content
     * @param ok
     * @param cancel
     */
    public void showWithButtons(String content, String ok, String cancel) {

        contentView.setText(content);
        // With ScrollingMovementMethod, content longer than the TextView's bounds scrolls inside
        // it instead of being cut off.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(ok);
        cancelButton.setText(cancel);
        // Both buttons are made visible explicitly, because an earlier showWithOkOnly call on the
        // same instance leaves cancel GONE.
        okButton.setVisibility(View.VISIBLE);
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
        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(ok);
        okButton.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden cancel button takes no space and OK fills the
        // button row.
        cancelButton.setVisibility(View.GONE);
        // 显示对话框
        show();
    }


}
