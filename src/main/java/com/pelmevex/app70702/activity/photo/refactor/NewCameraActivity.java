/*
 * Fills a BaseActivity screen with one centred text view carrying its title string, set directly
 * as the content view.
 */
package com.pelmevex.app70702.activity.photo.refactor;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Taking a photo or video for a publish; the photo picker opens it and closes it again.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class NewCameraActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_new_camera_activity);
        // No layout is inflated, so there are no child views or ids for other code to look up.
        setContentView(title);
    }
}
