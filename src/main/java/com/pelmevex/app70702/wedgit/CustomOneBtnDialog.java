/*
 * Reuses the two-button dialog layout with the cancel button and its divider hidden, leaving
 * btn_ok as the only action.
 */
package com.pelmevex.app70702.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app70702.R;

/**
 * A centred dialog with a title, a message (text or spans) and one button, which dismisses it
 * unless the caller gives it its own click listener. showInfo fills it in and shows it.
 */
public class CustomOneBtnDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvContent;
    private final Button btnOk;

    public CustomOneBtnDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_custom_2btn);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        btnOk = findViewById(R.id.btn_ok);
        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        findViewById(R.id.v_btn_divider).setVisibility(View.GONE);
        // Default action; a new listener set through getOkButton replaces it, and the dialog then
        // stays open unless that listener dismisses it.
        btnOk.setOnClickListener(v -> dismiss());
    }

    /** A title (hidden when empty), a message and the button's text. */
    public void showInfo(String title, CharSequence content, String okText) {
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(content);
        btnOk.setText(okText);
        // Each call refills every field before showing, so one instance can be reused.
        show();
    }

    public TextView getContentTextView() {
        return tvContent;
    }

    public Button getOkButton() {
        return btnOk;
    }
}
