/*
 * Opens the file-detail screen for one Pai publish task when its row in the uploading list is
 * clicked. It passes the adapter's context and the task to
 * UploadFileDetailActivity.naveToActivity.
 */
package com.pelmevex.app70702.activity.My.fragment;

import android.view.View;

import com.pelmevex.app70702.activity.My.UploadFileDetailActivity;
import com.pelmevex.app70702.entity.pai.PaiPublishTask;

public class PaiTaskClickListener implements View.OnClickListener {
    public final PublishTaskAdapter adapter;
    public final PaiPublishTask task;

    public PaiTaskClickListener(PublishTaskAdapter publishTaskAdapter, PaiPublishTask paiPublishTask) {
        this.adapter = publishTaskAdapter;
        task = paiPublishTask;
    }

    @Override
    public void onClick(View view) {
        UploadFileDetailActivity.naveToActivity(PublishTaskAdapter.contextOf(adapter), task);
    }
}
