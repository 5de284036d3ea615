/*
 * Handles the cancel button of the forum-task cancel dialog. A click only dismisses the dialog and
 * leaves the task and its uploads running; the stored cancel listener is kept but not read here.
 */
package com.pelmevex.app70702.activity.My.fragment;

import android.view.View;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class ForumTaskCancelDismissListener implements View.OnClickListener {
    public final ForumTaskCancelListener cancelListener;
    public final Custom2btnDialog dialog;

    public ForumTaskCancelDismissListener(ForumTaskCancelListener forumTaskCancelListener, Custom2btnDialog cancelUploadDialog) {
        cancelListener = forumTaskCancelListener;
        dialog = cancelUploadDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
