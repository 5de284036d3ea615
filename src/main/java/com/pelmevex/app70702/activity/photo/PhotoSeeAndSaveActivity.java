package com.pelmevex.app70702.activity.photo;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Viewing (and saving) pictures: "photo_list" from "position". The first commit lacks it: a
 * minimal screen under the name its callers start.
 */
public class PhotoSeeAndSaveActivity extends BaseActivity {
    public int position;

    @Override
    protected void init(Bundle savedInstanceState) {
        position = getIntent().getIntExtra("position", 0);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_photo_see_and_save_activity);
        setContentView(title);
    }
}
