/*
 * Hosts one forum fragment in a slide-back screen and hands it a tab title, a flag marking an
 * activity host, and a page title read from the launch scheme. The title stays as the fixed
 * default literal unless the activity was opened by a view-action link.
 */
package com.pelmevex.app70702.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.fragment.forum.ForumCustomFragment;
import com.cyrofen.base.base.BaseActivity;

public class ForumCustomActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_custom);
        setSlideBack();

        String title = "社区";
        // opened through a link: the tab title comes from the "forumname" query parameter
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri data = getIntent().getData();
            if (data != null) {
                title = data.getQueryParameter("forumname");
            }
        }

        // The arguments reach the fragment through newInstance, and fromActivity is set to true on
        // every launch of this screen.
        Bundle args = new Bundle();
        args.putString("top_tab_name", title);
        args.putBoolean("fromActivity", true);
        args.putString("pagettitle", getValueFromScheme("pagettitle"));
        loadRootFragment(R.id.fl_container, ForumCustomFragment.newInstance(args));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
    }

}
