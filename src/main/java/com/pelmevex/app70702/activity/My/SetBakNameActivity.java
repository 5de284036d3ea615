package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Setting the remark name of a user: the share panels put "user_name", "user_id" and "first_enter".
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class SetBakNameActivity extends BaseActivity {
    public String userName;
    public int userId;
    public Object firstEnter;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        userName = getIntent().getStringExtra("user_name");
        userId = getIntent().getIntExtra("user_id", 0);
        firstEnter = extras != null ? extras.get("first_enter") : null;
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_set_bak_name_activity);
        setContentView(title);
    }
}
