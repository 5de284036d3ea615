/*
 * Handles the confirm button of the Pai task cancel dialog. It reaches the task through the
 * PaiTaskCancelListener that built the dialog, and closes that same dialog once cancelling is
 * done.
 */
package com.pelmevex.app70702.activity.My.fragment;

import android.view.View;

import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import upload.FileUploadTask;

import listener.NoDoubleClickListener;

public class PaiTaskCancelConfirmListener extends NoDoubleClickListener {
    public final PaiTaskCancelListener cancelListener;
    public final Custom2btnDialog dialog;

    public PaiTaskCancelConfirmListener(PaiTaskCancelListener paiTaskCancelListener, Custom2btnDialog cancelUploadDialog) {
        cancelListener = paiTaskCancelListener;
        dialog = cancelUploadDialog;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // 取消上传
        for (FileUploadTask fileUploadTask : cancelListener.task.getFileUploadTasks()) {
            fileUploadTask.cancelUpload();
        }
        // Each file upload is stopped before the task as a whole is cancelled.
        cancelListener.task.cancel();

        dialog.dismiss();
    }
}
