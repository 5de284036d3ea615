package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The group chats the user belongs to (link host {@code chatgrouplist}).
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class MyGroupActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_my_group_activity);
        setContentView(title);
    }
}
