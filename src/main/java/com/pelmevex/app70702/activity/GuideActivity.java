package com.pelmevex.app70702.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The guide pages shown on the way from the splash to the main screen (router key GuideActivity).
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class GuideActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_guide_activity);
        setContentView(title);
    }
}
