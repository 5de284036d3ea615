/*
 * Shows a single centred text view holding the screen's title string as its whole content; it
 * reads no intent extras and loads no data.
 */
package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The popularity ranking, opened through the router key PopularityListActivity.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class PopularityListActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_popularity_list_activity);
        setContentView(title);
    }
}
