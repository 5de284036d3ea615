package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * A one-to-one chat with "uid" (shown as "nickname" with the avatar "headimagename"). The
 * first commit lacks the screen (its adapter pieces are there): a minimal screen under the name
 * its callers start; toUserUid is the uid of the chat on show.
 */
public class ChatActivity extends BaseActivity {
    /** The uid of the one-to-one chat on show (the chat adapter reads it for the other party). */
    public static String toUserUid;
    public String uid;
    public String nickname;
    public String headimagename;

    @Override
    protected void init(Bundle savedInstanceState) {
        uid = getIntent().getStringExtra("uid");
        nickname = getIntent().getStringExtra("nickname");
        headimagename = getIntent().getStringExtra("headimagename");
        toUserUid = uid;
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_chat_activity);
        setContentView(title);
    }
}
