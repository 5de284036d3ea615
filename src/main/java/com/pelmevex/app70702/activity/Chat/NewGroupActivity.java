package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Starting a new group chat, once the server said the user may: {@code limit}, {@code max} and
 * {@code now} are the server's group numbers (link host {@code newgroup}).
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class NewGroupActivity extends BaseActivity {
    public int limit;
    public int max;
    public int now;

    @Override
    protected void init(Bundle savedInstanceState) {
        limit = getIntent().getIntExtra("limit", 0);
        max = getIntent().getIntExtra("max", 0);
        now = getIntent().getIntExtra("now", 0);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_new_group_activity);
        setContentView(title);
    }
}
