/*
 * A themed dialog with a title, scrollable body text and an ok/cancel button pair, built from one
 * layout whose views are looked up in init and kept in fields. The show methods fill in the texts,
 * choose whether the cancel button appears and then display the dialog. The dialog sets no click
 * listeners of its own, so callers attach handling through the button getters.
 */
package com.pelmevex.app70702.wedgit.YcNineImageLayout;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelmevex.app70702.R;

/**
 * 带标题、可滚动内容和确定/取消按钮的Dialog
 */

public class CustomTitleWithScrollbarDialog extends Dialog {

    private Button mCancelButton;
    private Button mOkButton;
    private TextView mContentTextView;
    private TextView tv_title;
    private LinearLayout mLinearLayout;
    private ScrollView sv_privacy;

    /**
     * Uses R.style.DialogTheme as the default theme.
     */
    public CustomTitleWithScrollbarDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    public CustomTitleWithScrollbarDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * Must run after super() so setContentView has a window to inflate into; every view field
     * stays null until it has run.
     */
    private void init() {
        setContentView(R.layout.dialog_custom_title_scrollbar);

        mLinearLayout = (LinearLayout) findViewById(R.id.ll_dialog_title);
        mContentTextView = (TextView) findViewById(R.id.tv_content);
        tv_title = (TextView) findViewById(R.id.tv_dialog_title);

        mOkButton = (Button) findViewById(R.id.btn_ok);
        mCancelButton = (Button) findViewById(R.id.btn_cancel);
        sv_privacy = (ScrollView)findViewById(R.id.sv_privacy);
    }

    public void showInfo(String title,String content,String Ok,String cancel){
        tv_title.setText(title);
        mContentTextView.setText(content);
        mOkButton.setText(Ok);
        mCancelButton.setText(cancel);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * Leaves the title untouched, so it shows whatever the layout or an earlier show call last
     * set.
     */
    public void showOneBtn(String content,String btn){
        mContentTextView.setText(content);
        mOkButton.setText(btn);
        mOkButton.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden cancel button also gives up its layout space;
        // showInfo makes it visible again.
        mCancelButton.setVisibility(View.GONE);
        show();
    }
    public void showOneBtn(String title,String content,String btn){
        tv_title.setText(title);
        mContentTextView.setText(content);
        mOkButton.setText(btn);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);
        show();
    }

    public Button getOkButton() {
        return mOkButton;
    }

    public Button getCancelButton() {
        return mCancelButton;
    }

    public TextView getContentTextView() {
        return mContentTextView;
    }

    public ScrollView getScrollView(){
        return sv_privacy;
    }

    /**
     * Returns the title container (ll_dialog_title), not the dialog's content root.
     */
    public LinearLayout getRootView() {
        return mLinearLayout;
    }
}
