package com.pelmevex.app70702.activity.live;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Watching a live room: {@code roomId}, {@code liveId} ("-1" when the link has none), and
 * {@code isFromLiveList} when opened from the web live list (link host {@code live}).
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class LookLiveActivity extends BaseActivity {
    public String roomId;
    public String liveId;
    public boolean isFromLiveList;

    @Override
    protected void init(Bundle savedInstanceState) {
        roomId = getIntent().getStringExtra("roomId");
        liveId = getIntent().getStringExtra("liveId");
        isFromLiveList = getIntent().getBooleanExtra("isFromLiveList", false);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_look_live_activity);
        setContentView(title);
    }
}
