package com.pelmevex.app70702.activity.Forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * All the forum's boards (the "allforum" link, ActivityNavigator.createForumIntent), titled by
 * "pagettitle" when the link gives one. The first commit lacks it: a minimal screen under the name
 * its callers start.
 */
public class Forum_AllActivity extends BaseActivity {
    public String pageTitle;

    @Override
    protected void init(Bundle savedInstanceState) {
        pageTitle = getIntent().getStringExtra("pagettitle");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        if (TextUtils.isEmpty(pageTitle)) {
            title.setText(R.string.screen_forum_all_activity);
        } else {
            title.setText(pageTitle);
        }
        setContentView(title);
    }
}
