/*
 * Opens the file-detail screen for one old-style forum publish task when its row in the uploading
 * list is clicked. It passes the adapter's context and the task to
 * UploadFileDetailActivity.naveToActivity.
 */
package com.pelmevex.app70702.activity.My.fragment;

import android.view.View;

import com.pelmevex.app70702.activity.My.UploadFileDetailActivity;
import com.pelmevex.app70702.entity.forum.OldPublishForumTask;

public class OldTaskClickListener implements View.OnClickListener {
    public final PublishTaskAdapter adapter;
    public final OldPublishForumTask task;

    public OldTaskClickListener(PublishTaskAdapter publishTaskAdapter, OldPublishForumTask oldPublishForumTask) {
        this.adapter = publishTaskAdapter;
        task = oldPublishForumTask;
    }

    @Override
    public void onClick(View view) {
        UploadFileDetailActivity.naveToActivity(PublishTaskAdapter.contextOf(adapter), task);
    }
}
