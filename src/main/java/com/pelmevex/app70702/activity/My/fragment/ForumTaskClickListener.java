/*
 * Opens the file-detail screen for one forum publish task when its row in the uploading list is
 * clicked. It passes the adapter's context and the task to
 * UploadFileDetailActivity.naveToActivity.
 */
package com.pelmevex.app70702.activity.My.fragment;

import android.view.View;

import com.pelmevex.app70702.activity.My.UploadFileDetailActivity;

import upload.ForumPublishTask;

public class ForumTaskClickListener implements View.OnClickListener {
    public final PublishTaskAdapter adapter;
    public final ForumPublishTask task;

    public ForumTaskClickListener(PublishTaskAdapter publishTaskAdapter, ForumPublishTask forumPublishTask) {
        this.adapter = publishTaskAdapter;
        task = forumPublishTask;
    }

    @Override
    public void onClick(View view) {
        UploadFileDetailActivity.naveToActivity(PublishTaskAdapter.contextOf(adapter), task);
    }
}
