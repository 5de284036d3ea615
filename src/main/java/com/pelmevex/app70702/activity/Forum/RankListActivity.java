package com.pelmevex.app70702.activity.Forum;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The reward ranking of a thread or post: callers put the thread id "tid", the "type" (1 thread,
 * 2 the other kind) and the "type_header" text.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class RankListActivity extends BaseActivity {
    public int tid;
    public int type;
    public String typeHeader;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        tid = getIntent().getIntExtra("tid", 0);
        type = getIntent().getIntExtra("type", 0);
        typeHeader = extras != null && extras.get("type_header") != null ? String.valueOf(extras.get("type_header")) : null;
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_rank_list_activity);
        setContentView(title);
    }
}
