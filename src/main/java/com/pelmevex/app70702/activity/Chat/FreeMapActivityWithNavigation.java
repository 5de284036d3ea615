package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * A map with navigation to a place, opened through the router key FreeMapActivityWithNavigation.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class FreeMapActivityWithNavigation extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_free_map_activity_with_navigation);
        setContentView(title);
    }
}
