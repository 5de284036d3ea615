/*
 * Confirmation dialog built from dialog_clear_msg. The cancel button always dismisses it.
 * btn_clear_msg gets no listener here, so the clear action does nothing until a caller attaches
 * one through getClearMsgButton.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.pelmevex.app70702.R;

/**
 * Asks before the messages of the unfollowed conversations are cleared; the screen sets what the
 * clear button does each time it shows the dialog, and the cancel button closes it.
 */
public class DialogClearMsg extends Dialog {
    private Button clearMsgButton;

    public DialogClearMsg(Context context) {
        super(context);
        setContentView(R.layout.dialog_clear_msg);
        // Only the clear button is kept. The listener the caller attaches also decides whether the
        // dialog closes, since nothing here dismisses on clear.
        clearMsgButton = findViewById(R.id.btn_clear_msg);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    public Button getClearMsgButton() {
        return clearMsgButton;
    }
}
