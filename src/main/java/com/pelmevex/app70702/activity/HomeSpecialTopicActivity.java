/*
 * Shows the special-topic title as a single centered TextView that makes up the whole screen.
 */
package com.pelmevex.app70702.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The home special-topic screen. MyApplication sets {@link #needShowFullAd} when the start ad is due
 * again and, while this screen is on top, shows the ad through a ShowFullAdEvent instead of reopening
 * StartActivity.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class HomeSpecialTopicActivity extends BaseActivity {
    /** Set by MyApplication when the full-screen start ad must be shown again. */
    public static boolean needShowFullAd = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        // No layout file is used: this TextView alone is the content view, so it fills the window
        // and its gravity centers the text.
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_home_special_topic_activity);
        setContentView(title);
    }
}
