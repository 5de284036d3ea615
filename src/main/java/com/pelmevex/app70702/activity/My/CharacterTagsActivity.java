package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Picking the profile's character tags. The first commit lacks it: a minimal screen under the
 * name its caller starts.
 */
public class CharacterTagsActivity extends BaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_character_tags_activity);
        setContentView(title);
    }
}
