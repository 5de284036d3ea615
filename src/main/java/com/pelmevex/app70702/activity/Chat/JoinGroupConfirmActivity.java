package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The page of a group chat of the group list, before joining it: the list's row puts its "gid".
 * The first commit lacks it: a minimal screen under the name its caller starts.
 */
public class JoinGroupConfirmActivity extends BaseActivity {
    public int gid;

    @Override
    protected void init(Bundle savedInstanceState) {
        gid = getIntent().getIntExtra("gid", 0);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_join_group_confirm_activity);
        setContentView(title);
    }
}
