/*
 * Wraps a plain Dialog around a vertical layout built in code, holding a title, a content text and
 * one button. Each setter changes one view and returns this for chaining. Every second-style name
 * calls its first-style partner, so either spelling changes the same view. show, dismiss and
 * isShowing are forwarded to the inner Dialog.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A notice dialog with one button: a title, a text and a button that the caller wires (it mostly
 * dismisses). Callers name its parts two ways: setTitleText/setContentText/setButtonText/
 * setButtonTextColor/setOnButtonClickListener (the face-auth notice) and setTitle/setContent/
 * setContentColor/setConfirmText/setConfirmColor/setOnConfirmClickListener (the login screen's
 * expired-account notice). The first commit lacks it.
 */
public class CommonDialog {
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView buttonView;

    /**
     * The constructor is private; instances come only from create.
     */
    private CommonDialog(Context context) {
        dialog = new Dialog(context);
        // This must come before setContentView, because the framework rejects a window feature
        // requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Bottom padding is smaller (8dp) because the button carries its own 12dp vertical
        // padding.
        root.setPadding(pad, pad, pad, dp(context, 8));
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        // The title is hidden until a non-empty one is set.
        titleView.setVisibility(View.GONE);
        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#666666"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setPadding(0, dp(context, 12), 0, dp(context, 12));
        buttonView = new TextView(context);
        buttonView.setTextColor(Color.parseColor("#4B8DFF"));
        buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setPadding(0, dp(context, 12), 0, dp(context, 12));
        buttonView.setText("确定");
        // The default click dismisses the dialog. setOnButtonClickListener replaces this listener,
        // so a replacement must dismiss the dialog itself if it should close.
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttonView);
        dialog.setContentView(root);
    }

    public static CommonDialog create(Context context) {
        return new CommonDialog(context);
    }

    public CommonDialog setTitleText(String title) {
        titleView.setText(title);
        // A null or empty title hides the view, so the content moves up instead of leaving a blank
        // line.
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setTitle(String title) {
        return setTitleText(title);
    }

    public CommonDialog setContentText(String content) {
        // Unlike the title, empty content keeps its view visible along with its 12dp padding.
        contentView.setText(content);
        return this;
    }

    public CommonDialog setContent(String content) {
        return setContentText(content);
    }

    public CommonDialog setContentColor(int color) {
        contentView.setTextColor(color);
        return this;
    }

    public CommonDialog setButtonText(String text) {
        buttonView.setText(text);
        return this;
    }

    public CommonDialog setConfirmText(String text) {
        return setButtonText(text);
    }

    public CommonDialog setButtonTextColor(int color) {
        buttonView.setTextColor(color);
        return this;
    }

    public CommonDialog setConfirmColor(int color) {
        return setButtonTextColor(color);
    }

    public CommonDialog setOnButtonClickListener(View.OnClickListener listener) {
        // Called with null, this removes the default dismiss, leaving a button that does nothing.
        buttonView.setOnClickListener(listener);
        return this;
    }

    public CommonDialog setOnConfirmClickListener(View.OnClickListener listener) {
        return setOnButtonClickListener(listener);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private static int dp(Context context, int value) {
        // 20dp at density 2.0 gives 40px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
