/*
 * Opens the cancel confirmation for one old-style forum publish task in the uploading list. A
 * click builds a two-button dialog on the adapter's context and colours its content text and
 * cancel button. It wires confirm to OldTaskCancelConfirmListener and cancel to
 * OldTaskCancelDismissListener, each given this listener and the dialog.
 */
package com.pelmevex.app70702.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.forum.OldPublishForumTask;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

public class OldTaskCancelListener implements View.OnClickListener {
    public final PublishTaskAdapter adapter;
    public final OldPublishForumTask task;

    public OldTaskCancelListener(PublishTaskAdapter publishTaskAdapter, OldPublishForumTask oldPublishForumTask) {
        this.adapter = publishTaskAdapter;
        task = oldPublishForumTask;
    }

    @Override
    public void onClick(View view) {
        Custom2btnDialog cancelUploadDialog = new Custom2btnDialog(PublishTaskAdapter.contextOf(adapter));
        cancelUploadDialog.showInfo("确定取消", "确定", "取消");
        cancelUploadDialog.getContentView().setTextColor(ContextCompat.getColor(PublishTaskAdapter.contextOf(adapter), R.color.color_account_dialog_content));
        cancelUploadDialog.getCancelButton().setTextColor(ContextCompat.getColor(PublishTaskAdapter.contextOf(adapter), R.color.color_account_dialog_confirm));
        // The dialog's cancel button only closes the dialog, so the task keeps uploading.
        cancelUploadDialog.getCancelButton().setOnClickListener(new OldTaskCancelDismissListener(this,cancelUploadDialog));
        // The confirm handler reads task back through this listener instance.
        cancelUploadDialog.getConfirmButton().setOnClickListener(new OldTaskCancelConfirmListener(this,cancelUploadDialog));
    }
}
