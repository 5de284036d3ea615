/*
 * Shows a placeholder screen for one user's joined boards: it records which user was asked for and
 * fills the window with a single centered title.
 */
package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The forums (boards) a user has joined, for the user {@code uid} (link host {@code joinForum}).
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class JoinBoardActivity extends BaseActivity {
    public String uid;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Null when the starting intent carries no "uid" extra.
        uid = getIntent().getStringExtra("uid");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_join_board_activity);
        setContentView(title);
    }
}
