package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The user's encounters (dating matches); {@code type} picks the list (link host {@code myencounter},
 * the raw query value, null when absent).
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class MyMeetActivity extends BaseActivity {
    public String type;

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_my_meet_activity);
        setContentView(title);
    }
}
