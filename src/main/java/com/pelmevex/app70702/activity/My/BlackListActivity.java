package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The user's black list: the users they blocked (link host {@code blackList}).
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class BlackListActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_black_list_activity);
        setContentView(title);
    }
}
