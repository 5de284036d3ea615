package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * Publishing a pai post, possibly prefilled ("share_text", "share_from", the picked files
 * "BEFORESELECTLIST"). The first commit lacks it: a minimal screen under the name its callers
 * start.
 */
public class PaiPublishActivity extends BaseActivity {
    public String share_text;
    public boolean share_from;

    @Override
    protected void init(Bundle savedInstanceState) {
        share_text = getIntent().getStringExtra("share_text");
        share_from = getIntent().getBooleanExtra("share_from", false);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_pai_publish_activity);
        setContentView(title);
    }
}
