package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * One pai topic: callers put "tag_id", "pai_follow_topic" and "pai_new_topic_item_position"; its
 * hot and new tabs tell it through {@link #setRefeshing} when their refresh ends.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class PaiTagActivity extends BaseActivity {
    public String tagId;
    public int followTopic;
    public int itemPosition;

    /** Whether a tab of this topic is refreshing. */
    public boolean refreshing;

    /** Called by the topic tabs when their refresh starts or ends. */
    public void setRefeshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        tagId = extras != null && extras.get("tag_id") != null ? String.valueOf(extras.get("tag_id")) : null;
        followTopic = getIntent().getIntExtra("pai_follow_topic", 0);
        itemPosition = getIntent().getIntExtra("pai_new_topic_item_position", 0);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_pai_tag_activity);
        setContentView(title);
    }
}
