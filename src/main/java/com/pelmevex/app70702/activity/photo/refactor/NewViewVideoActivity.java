/*
 * Turns the "position" extra (default 0, the first video) into a path from DataManager's video
 * list and writes it into the intent under VIDEO_PATH.
 */
package com.pelmevex.app70702.activity.photo.refactor;

import android.os.Bundle;

import com.pelmevex.app70702.activity.publish.PublishViewVideoActivity;

import photo.DataManager;

/**
 * Viewing one of the picker's videos, under the name the photo picker and the router start: the
 * first commit's video viewer PublishViewVideoActivity, playing the picker's video at "position".
 */
public class NewViewVideoActivity extends PublishViewVideoActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        int position = getIntent().getIntExtra("position", 0);
        getIntent().putExtra(VIDEO_PATH, DataManager.getInstance().videoFiles.get(position).getPath());
        // The path is written first, so it is already in the intent when the parent's init runs.
        super.init(savedInstanceState);
    }
}
