package com.pelmevex.app70702.activity.photo.refactor;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Viewing one of the picker's videos: the photo picker puts its "position" and "VIDEO_MAX_SIZE".
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class NewViewVideoActivity extends BaseActivity {
    public int position;
    public Object videoMaxSize;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        position = getIntent().getIntExtra("position", 0);
        videoMaxSize = extras != null ? extras.get("VIDEO_MAX_SIZE") : null;
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_new_view_video_activity);
        setContentView(title);
    }
}
