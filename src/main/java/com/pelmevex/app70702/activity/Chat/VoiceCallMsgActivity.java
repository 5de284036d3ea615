/*
 * Shows a single centred TextView with the voice call screen's title as the whole content, built
 * in code with no layout and no data.
 */
package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The voice call messages, opened through the router key VoiceCallMsgActivity.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class VoiceCallMsgActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_voice_call_msg_activity);
        setContentView(title);
    }
}
