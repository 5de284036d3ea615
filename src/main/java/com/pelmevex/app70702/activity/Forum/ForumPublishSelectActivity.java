package com.pelmevex.app70702.activity.Forum;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The board to post in, opened from the thread editor's board title with the current "fid" and
 * "has_classify"; a chosen board would go to the editor as an event.ForumSelectedEvent. The first
 * commit lacks it: a minimal screen under the name its caller starts.
 */
public class ForumPublishSelectActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_forum_publish_select_activity);
        setContentView(title);
    }
}
