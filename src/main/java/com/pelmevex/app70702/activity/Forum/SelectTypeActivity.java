package com.pelmevex.app70702.activity.Forum;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Picks the category of a new thread before posting, for forums that require one (is_sort 1):
 * opened from the forum page with the forum's "fid" and name "fname", or from a publish link
 * with "fid" and its "sortid". The first commit lacks it: a minimal screen under the name its
 * callers start.
 */
public class SelectTypeActivity extends BaseActivity {
    public String fid;
    public String fname;
    public String sortid;

    @Override
    protected void init(Bundle savedInstanceState) {
        fid = getIntent().getStringExtra("fid");
        fname = getIntent().getStringExtra("fname");
        sortid = getIntent().getStringExtra("sortid");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_select_type_activity);
        setContentView(title);
    }
}
