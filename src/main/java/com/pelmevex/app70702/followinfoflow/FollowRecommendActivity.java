/*
 * All of its work is in init, which builds a single centered TextView holding a fixed string
 * resource and makes it the whole content view. The screen reads no extras and makes no requests.
 */
package com.pelmevex.app70702.followinfoflow;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The follow-recommend screen: people recommended to follow, to pick and follow at once (its
 * data-binding delegate is com.jalnenor.follow.FollowRecommendDelegate, its state
 * FollowRecommendModel). The first commit lacks it: a minimal screen under the name its delegate names.
 */
public class FollowRecommendActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_follow_recommend_activity);
        setContentView(title);
    }
}
