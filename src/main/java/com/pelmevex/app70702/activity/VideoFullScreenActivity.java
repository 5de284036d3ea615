package com.pelmevex.app70702.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * A video played full screen, opened through the router key VideoFullScreenActivity.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class VideoFullScreenActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_video_full_screen_activity);
        setContentView(title);
    }
}
