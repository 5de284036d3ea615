package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Playing one video: the chat puts "video_path", "cover_url", "width", "height",
 * "show_long_click_dialog" and "no_loop".
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class VideoPlayActivity extends BaseActivity {
    public String videoPath;
    public String coverUrl;
    public int width;
    public int height;
    public boolean showLongClickDialog;
    public boolean noLoop;

    @Override
    protected void init(Bundle savedInstanceState) {
        videoPath = getIntent().getStringExtra("video_path");
        coverUrl = getIntent().getStringExtra("cover_url");
        width = getIntent().getIntExtra("width", 0);
        height = getIntent().getIntExtra("height", 0);
        showLongClickDialog = getIntent().getBooleanExtra("show_long_click_dialog", false);
        noLoop = getIntent().getBooleanExtra("no_loop", false);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_video_play_activity);
        setContentView(title);
    }
}
