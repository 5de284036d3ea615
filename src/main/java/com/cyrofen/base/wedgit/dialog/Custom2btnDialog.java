/*
 * Looks up its views once in the constructor. Both buttons send clicks either to an
 * OperationLisenter or to dismiss. Each showInfo overload fills the same views and calls show. The
 * one-button overload reuses the four-argument one and only afterwards hides the cancel button and
 * divider, so that order matters. The many getters return the same three views under different
 * names, for callers who add their own listeners or styling.
 */
package com.cyrofen.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app70702.R;

/**
 * A centred dialog with an optional title, a message and two buttons (cancel on the left, confirm
 * on the right). showInfo fills it in and shows it. A button dismisses the dialog unless the
 * caller gives it its own click listener or sets an {@link OperationLisenter}.
 */
public class Custom2btnDialog extends Dialog {

    /** Told which button was pressed; the dialog is not dismissed for it. */
    public interface OperationLisenter {
        void onConfirm();

        void onCancel();
    }

    private final TextView tvTitle;
    private final TextView tvContent;
    private final Button btnOk;
    private final Button btnCancel;
    private final View divider;
    /**
     * Null until setOpereationListener is called. While it is set it takes over both buttons, so
     * the listener must dismiss the dialog itself if the dialog should close.
     */
    private OperationLisenter operationLisenter;

    public Custom2btnDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public Custom2btnDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_custom_2btn);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        btnOk = findViewById(R.id.btn_ok);
        btnCancel = findViewById(R.id.btn_cancel);
        divider = findViewById(R.id.v_btn_divider);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationLisenter != null) {
                    operationLisenter.onConfirm();
                } else {
                    dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationLisenter != null) {
                    operationLisenter.onCancel();
                } else {
                    dismiss();
                }
            }
        });
    }

    /** A message and two buttons. */
    public void showInfo(String content, String okText, String cancelText) {
        showInfo(null, content, okText, cancelText);
    }

    /** A title, a message and two buttons; an empty title is hidden. */
    public void showInfo(String title, String content, String okText, String cancelText) {
        // A null or empty title hides the title row. The two- and three-argument overloads pass
        // null, so they never show a title.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(content);
        btnOk.setText(okText);
        btnCancel.setText(cancelText);
        // Both are made visible again on every call. Otherwise a dialog reused after the
        // one-button overload would keep its cancel button hidden.
        btnCancel.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        show();
    }

    /** A message and the confirm button alone. */
    public void showInfo(String content, String okText) {
        showInfo(null, content, okText, null);
        // These views are hidden after the shared overload has made them visible and shown the
        // dialog.
        btnCancel.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }

    public void setOpereationListener(OperationLisenter operationLisenter) {
        this.operationLisenter = operationLisenter;
    }

    /**
     * getOkButton, getConfirmButton, getOkBtn, getPositiveButton and getConfirmView all return
     * this button. Setting a click listener through any of them replaces the one installed in the
     * constructor.
     */
    public Button getOkButton() {
        return btnOk;
    }

    public Button getConfirmButton() {
        return btnOk;
    }

    public Button getOkBtn() {
        return btnOk;
    }

    public Button getPositiveButton() {
        return btnOk;
    }

    public Button getConfirmView() {
        return btnOk;
    }

    public Button getCancelButton() {
        return btnCancel;
    }

    public Button getCancelBtn() {
        return btnCancel;
    }

    public Button getNegativeButton() {
        return btnCancel;
    }

    public Button getCancelView() {
        return btnCancel;
    }

    public TextView getContentTextView() {
        return tvContent;
    }

    public TextView getContentView() {
        return tvContent;
    }

    public TextView getContentText() {
        return tvContent;
    }
}
