/*
 * Minimal screen whose whole content is one centred line of text from a string resource. It has no
 * buttons and reads no extras, and nothing in this code gives it a dialog look.
 */
package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * An alert shown as a screen of its own (a dialog-styled activity) that the router opens under the key
 * AlertDialog; no caller puts extras.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class AlertDialog extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_alert_dialog);
        setContentView(title);
    }
}
