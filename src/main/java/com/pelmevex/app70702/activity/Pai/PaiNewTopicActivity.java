/*
 * Shows one centered text with the screen's title string as its only content.
 */
package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The newest pai topics, opened from the topic header.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class PaiNewTopicActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_pai_new_topic_activity);
        setContentView(title);
    }
}
