package com.pelmevex.app70702.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The gifts given to a post, started for a result by the video detail with "target_id",
 * "author_id" and "from_type" (1 or 2).
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class GiftListActivity extends BaseActivity {
    public Object targetId;
    public Object authorId;
    public int fromType;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        targetId = extras != null ? extras.get("target_id") : null;
        authorId = extras != null ? extras.get("author_id") : null;
        fromType = getIntent().getIntExtra("from_type", 0);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_gift_list_activity);
        setContentView(title);
    }
}
