package com.pelmevex.app70702.activity.live;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Starting a live broadcast, opened through the router key StartLiveActivity.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class StartLiveActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_start_live_activity);
        setContentView(title);
    }
}
