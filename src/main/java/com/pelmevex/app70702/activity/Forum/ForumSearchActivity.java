package com.pelmevex.app70702.activity.Forum;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The forum search (search modes other than 2); the search helper puts the keyword as "hint".
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class ForumSearchActivity extends BaseActivity {
    public String hint;

    @Override
    protected void init(Bundle savedInstanceState) {
        hint = getIntent().getStringExtra("hint");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_forum_search_activity);
        setContentView(title);
    }
}
