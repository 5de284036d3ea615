package com.pelmevex.app70702.activity.redpacket;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The detail of a red packet: callers put its id as "pid".
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class RedPacketDetailsActivity extends BaseActivity {
    public String pid;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        pid = extras != null && extras.get("pid") != null ? String.valueOf(extras.get("pid")) : null;
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_red_packet_details_activity);
        setContentView(title);
    }
}
