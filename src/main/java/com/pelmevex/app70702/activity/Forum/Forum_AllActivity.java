/*
 * Builds the all-boards screen in code: a vertical column with a centered title above a frame that
 * takes the remaining space, into which the all-forums fragment is loaded as root. The title text
 * comes from the "pagettitle" extra and falls back to a string resource.
 */
package com.pelmevex.app70702.activity.Forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.fragment.home.HomeAllForumFragment;

/**
 * All the forum's boards (the "allforum" link, ActivityNavigator.createForumIntent), titled by
 * "pagettitle" when the link gives one: it holds the all-forums page (HomeAllForumFragment).
 */
public class Forum_AllActivity extends BaseActivity {
    public String pageTitle;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Read once in init; a missing extra gives null, and the isEmpty check below treats null
        // and "" alike.
        pageTitle = getIntent().getStringExtra("pagettitle");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        if (TextUtils.isEmpty(pageTitle)) {
            title.setText(R.string.screen_forum_all_activity);
        } else {
            title.setText(pageTitle);
        }
        content.addView(title);
        FrameLayout container = new FrameLayout(this);
        // The frame comes from code, not a layout file, so it needs a generated id:
        // loadRootFragment attaches the fragment by container id.
        container.setId(View.generateViewId());
        content.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(content);
        loadRootFragment(container.getId(), new HomeAllForumFragment());
    }
}
