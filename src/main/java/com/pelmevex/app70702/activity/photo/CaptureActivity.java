/*
 * Shows the QR-code scanning screen as one centred title from a string resource. It reads no
 * extras and returns no result to its caller.
 */
package com.pelmevex.app70702.activity.photo;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Scanning a QR code, opened through the router key CaptureActivity.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class CaptureActivity extends BaseActivity {
    /**
     * Nothing here scans or sets a result, so a caller that starts this screen for a result gets
     * only what finishing it by default gives.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_capture_activity);
        setContentView(title);
    }
}
