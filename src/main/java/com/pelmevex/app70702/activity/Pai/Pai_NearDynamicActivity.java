/*
 * Shows a centred title text as the whole screen; it reads no extras and loads nothing.
 */
package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The pai posts near the user, opened through the router key Pai_NearDynamicActivity.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class Pai_NearDynamicActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        // The TextView is the content view itself, so it fills the window and CENTER puts the
        // title in the middle of the screen.
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_pai_near_dynamic_activity);
        setContentView(title);
    }
}
