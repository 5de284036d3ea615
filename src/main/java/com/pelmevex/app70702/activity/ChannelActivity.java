package com.pelmevex.app70702.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * A channel page ("cid": the channel id, e.g. 1 local home, 4 user centre, 5 forum, as the
 * channel route maps them), opened by ActivityNavigator.createChannelIntent with the link's extras.
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class ChannelActivity extends BaseActivity {
    public String cid;

    @Override
    protected void init(Bundle savedInstanceState) {
        cid = getIntent().getStringExtra("cid");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_channel_activity);
        setContentView(title);
    }
}
