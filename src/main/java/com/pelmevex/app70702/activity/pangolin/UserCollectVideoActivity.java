/*
 * Shows the user's collected videos as a single centred title from a string resource, set as the
 * whole content view, with no extras read.
 */
package com.pelmevex.app70702.activity.pangolin;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The videos the user collected from the content SDK's video feed (link host {@code collect_video}).
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class UserCollectVideoActivity extends BaseActivity {
    /**
     * No fields are kept, so starting the screen from any caller produces the same view regardless
     * of what the intent carries.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_user_collect_video_activity);
        setContentView(title);
    }
}
