package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The recent chats to share something into: callers put the share entity as "entity".
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class ChatRecentlyActivity extends BaseActivity {
    public Object entity;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        entity = extras != null ? extras.get("entity") : null;
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_chat_recently_activity);
        setContentView(title);
    }
}
