package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The topics of a user ("uid"), opened from the topic header or a link.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class PaiMyTopicActivity extends BaseActivity {
    public String uid;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        uid = extras != null && extras.get("uid") != null ? String.valueOf(extras.get("uid")) : null;
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_pai_my_topic_activity);
        setContentView(title);
    }
}
