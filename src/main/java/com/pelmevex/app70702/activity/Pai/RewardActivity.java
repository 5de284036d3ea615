package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Rewarding a post's author: the video detail puts the reward data as "data".
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class RewardActivity extends BaseActivity {
    public Object data;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        data = extras != null ? extras.get("data") : null;
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_reward_activity);
        setContentView(title);
    }
}
