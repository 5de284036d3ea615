/*
 * Single-button dialog built from the two-button layout: the constructor hides the cancel button
 * and its divider and wires the OK button to dismiss, and showInfo fills the texts and shows the
 * dialog. The several getters and show methods are aliases for that one button and that one call.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app70702.R;

/**
 * A message with one button (an error, a notice): a title (hidden when empty), the message, and
 * a button that closes the dialog unless the caller sets its own listener.
 */
public class MessageDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvContent;
    private final Button button;

    public MessageDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Reuses dialog_custom_2btn, so every id looked up below must exist in that layout.
        setContentView(R.layout.dialog_custom_2btn);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        button = findViewById(R.id.btn_ok);
        // Hiding the cancel button and its divider leaves btn_ok alone on the bottom row.
        findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        findViewById(R.id.v_btn_divider).setVisibility(View.GONE);
        // A listener set later through any of the button getters replaces this one, and the dialog
        // then stays open unless that listener dismisses it.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** Shows the title (hidden when empty), the message and the button text. */
    public void showInfo(String title, String content, String buttonText) {
        // Visibility is reset on every call, so a reused dialog hides the title again when the
        // next title is empty.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(content);
        button.setText(buttonText);
        show();
    }

    public void show(String title, String content, String buttonText) {
        showInfo(title, content, buttonText);
    }

    public void showMessage(String title, String content, String buttonText) {
        showInfo(title, content, buttonText);
    }

    public Button getButton() {
        return button;
    }

    public Button getConfirmButton() {
        return button;
    }

    public Button getPositiveButton() {
        return button;
    }

    public Button getOkButton() {
        return button;
    }

    public TextView getContentView() {
        return tvContent;
    }
}
