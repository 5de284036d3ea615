package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The like notices of the message centre, opened through the router key MessageLikeActivity.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class MessageLikeActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_message_like_activity);
        setContentView(title);
    }
}
