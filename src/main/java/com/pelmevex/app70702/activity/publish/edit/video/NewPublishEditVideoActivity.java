package com.pelmevex.app70702.activity.publish.edit.video;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Editing the video of a publish, opened through the router key NewPublishEditVideoActivity.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class NewPublishEditVideoActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_new_publish_edit_video_activity);
        setContentView(title);
    }
}
