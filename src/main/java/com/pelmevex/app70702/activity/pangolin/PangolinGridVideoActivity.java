/*
 * Shows the content SDK's grid video feed as one centred title taken from a string resource, with
 * no extras read.
 */
package com.pelmevex.app70702.activity.pangolin;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The content SDK's video feed as a grid (link host {@code video_list}).
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class PangolinGridVideoActivity extends BaseActivity {
    /**
     * The TextView is the whole layout, and the activity keeps no fields, so recreation needs no
     * saved state.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_pangolin_grid_video_activity);
        setContentView(title);
    }
}
