/*
 * Shows the crop screen as a single centred title from a string resource. A tap anywhere on it
 * completes the album selection through the shared DataManager. It reads no extras, and the
 * picture to crop is whatever the picker already holds.
 */
package com.pelmevex.app70702.activity.photo;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

import photo.DataManager;

/**
 * Crops the one picture picked in the album when the picker was asked to crop (the album, the
 * picture list editor and the publish editor open it, with no extras; the picture is the
 * picker's selection; the router's key NewCropImageActivity). The first commit lacks it: a
 * minimal screen under the name its callers start; tapping it hands the selection on, as the
 * album's "完成" does.
 */
public class NewCropImageActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_new_crop_image_activity);
        // The tap goes to the DataManager singleton the picker shares, so the selection it already
        // holds is what gets handed on; this activity passes nothing of its own.
        title.setOnClickListener(v -> DataManager.getInstance().finishSelection());
        setContentView(title);
    }
}
