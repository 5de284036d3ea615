package com.pelmevex.app70702.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The dating radar: people to meet nearby (link host {@code meetradar}).
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class DatingRadarActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_dating_radar_activity);
        setContentView(title);
    }
}
