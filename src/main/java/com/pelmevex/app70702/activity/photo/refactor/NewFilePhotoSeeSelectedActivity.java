/*
 * Fills a BaseActivity screen with a single centred text view holding its title string; init is
 * the screen's only work.
 */
package com.pelmevex.app70702.activity.photo.refactor;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The files and photos the user has selected, opened through the router key
 * NewFilePhotoSeeSelectedActivity.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class NewFilePhotoSeeSelectedActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_new_file_photo_see_selected_activity);
        // Passing the view itself as content means no layout resource is inflated and no ids can
        // be found.
        setContentView(title);
    }
}
