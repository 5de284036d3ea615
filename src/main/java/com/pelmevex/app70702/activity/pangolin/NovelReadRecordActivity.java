/*
 * Shows the reading record of novels as a single centred title, set as the whole content view, and
 * reads no intent extras.
 */
package com.pelmevex.app70702.activity.pangolin;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The novels the user has been reading, from the content SDK (link host {@code read_novels}).
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class NovelReadRecordActivity extends BaseActivity {
    /**
     * No state is kept, so the screen looks the same after recreation as on first start.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_novel_read_record_activity);
        setContentView(title);
    }
}
