package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The request to join a group chat, opened through the router key ApplyAddGroupActivity.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class ApplyAddGroupActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_apply_add_group_activity);
        setContentView(title);
    }
}
