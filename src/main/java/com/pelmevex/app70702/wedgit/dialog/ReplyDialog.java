/*
 * Builds the page-jump dialog entirely in code: a vertical white panel holding the label, a number
 * input and a right-aligned row of two text buttons. It sets no text on the label and attaches no
 * click listeners. The getters hand the views to the screen, which fills the label, reads the
 * input and decides what each button does, including dismissing the dialog.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The thread screen's "go to page" dialog: a label with the current page ("当前3/10页"), a number
 * input and confirm/cancel buttons. The screen sets the label, reads the input and wires the
 * buttons itself.
 */
public class ReplyDialog extends Dialog {
    /**
     * Empty until the screen sets its text through getPageLabel.
     */
    private final TextView pageLabel;
    private final EditText pageInput;
    private final TextView confirmView;
    private final TextView cancelView;

    public ReplyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp in pixels, used as the panel padding and, halved vertically, for the buttons: 32 on
        // a density of 2.0.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        pageLabel = new TextView(context);
        pageLabel.setTextColor(Color.parseColor("#333333"));
        pageLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(pageLabel);

        pageInput = new EditText(context);
        // The number input class brings up a numeric keyboard; the field can still be empty when
        // the screen reads it.
        pageInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        pageInput.setHint("请输入页数");
        root.addView(pageInput, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The buttons sit at the end side; cancel is added first, so confirm is the rightmost in
        // left-to-right layouts.
        buttons.setGravity(Gravity.END);
        cancelView = button(context, "取消", pad);
        confirmView = button(context, "确定", pad);
        buttons.addView(cancelView);
        buttons.addView(confirmView);
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private static TextView button(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor("#0072FF"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Horizontal padding is the full pad and vertical padding is half of it: 32 and 16 on a
        // density of 2.0.
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }

    public TextView getPageLabel() {
        return pageLabel;
    }

    /** The page number input. */
    public EditText getPageInput() {
        return pageInput;
    }

    /** The page number input (the same view as {@link #getPageInput()}). */
    public EditText getInputView() {
        return pageInput;
    }

    public TextView getConfirmView() {
        return confirmView;
    }

    public TextView getCancelView() {
        return cancelView;
    }
}
