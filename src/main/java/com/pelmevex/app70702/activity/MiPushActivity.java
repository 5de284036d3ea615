/*
 * Shows one centred TextView holding the screen_mi_push_activity string as the screen's whole
 * content; init reads nothing from the intent or the saved state.
 */
package com.pelmevex.app70702.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The screen a push notification opens the app through; while it (or the splash screen) is on
 * top, a mini-program link is kept for later (MiniProgramRouteHandler).
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class MiPushActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_mi_push_activity);
        // As the content view the TextView fills the window, so its CENTER gravity puts the text
        // mid-screen.
        setContentView(title);
    }
}
