package com.pelmevex.app70702.activity.Setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The text that asks readers for a reward (求打赏文案), opened from the block editor's reward tip.
 * The first commit lacks it: a minimal screen under the name its caller starts.
 */
public class SettingRewardActivity extends BaseActivity {
    public static void navToActivity(Context context) {
        context.startActivity(new Intent(context, SettingRewardActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_setting_reward_activity);
        setContentView(title);
    }
}
