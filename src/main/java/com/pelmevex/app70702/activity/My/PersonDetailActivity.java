package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The user's own profile details ("detail" picks the part, 2 the dating part). The first commit
 * lacks it: a minimal screen under the name its callers and the router start.
 */
public class PersonDetailActivity extends BaseActivity {
    public int detail;

    @Override
    protected void init(Bundle savedInstanceState) {
        detail = getIntent().getIntExtra("detail", 0);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_person_detail_activity);
        setContentView(title);
    }
}
