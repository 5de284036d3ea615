/*
 * Wraps the pai_reply_dialog binding. Cancel dismisses, and the manager entry is always hidden.
 * Copy and report do nothing until the caller supplies listeners, and those listeners must close
 * the dialog themselves if needed.
 */
package com.pelmevex.app70702.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.databinding.PaiReplyDialogBinding;

/** The menu a long press on a reply opens (pai_reply_dialog): copy, report (or delete), cancel. */
public class PaiReplyDialog extends Dialog {
    private final PaiReplyDialogBinding binding;
    /**
     * Stored as given. Only callers read it, e.g. inside the copy or report listeners they attach.
     */
    public final int replyId;

    public PaiReplyDialog(Context context, int replyId) {
        super(context, R.style.DialogTheme);
        this.replyId = replyId;
        binding = PaiReplyDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.cancel.setOnClickListener(v -> dismiss());
        // Hidden at construction, and nothing in this class shows it again.
        binding.tvManager.setVisibility(View.GONE);
    }

    public void setOnCopyClickListener(View.OnClickListener listener) {
        binding.copy.setOnClickListener(listener);
    }

    public void setOnReportListener(View.OnClickListener listener) {
        binding.report.setOnClickListener(listener);
    }

    /** The report entry, which the menu of one's own reply turns into delete. */
    public TextView getTx_report() {
        return binding.report;
    }
}
