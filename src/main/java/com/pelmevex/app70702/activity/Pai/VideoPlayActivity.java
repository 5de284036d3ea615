/*
 * Reuses PublishViewVideoActivity's player and screen unchanged, except that the delete button is
 * hidden.
 */
package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.publish.PublishViewVideoActivity;

/**
 * Playing one video: the chat puts "video_path", "cover_url", "width", "height",
 * "show_long_click_dialog" and "no_loop". The first commit lacks it: the first commit's player of
 * a path, under the name the chat starts, without its delete button (a chat's video is not the
 * user's draft).
 */
public class VideoPlayActivity extends PublishViewVideoActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Done after super.init, so the parent's setup is finished before the button is looked up.
        // GONE also frees the button's space.
        findViewById(R.id.btn_delete).setVisibility(View.GONE);
    }
}
