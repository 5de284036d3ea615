/*
 * Shows a placeholder screen for one user's published works. It keeps the requested user and shows
 * nothing but a centered title built in code.
 */
package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * A user's works (the articles they published), for the user {@code uid} (link host
 * {@code contentWorks}).
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class PersonArticleActivity extends BaseActivity {
    public String uid;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Null when the starting intent carries no "uid" extra.
        uid = getIntent().getStringExtra("uid");
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_person_article_activity);
        setContentView(title);
    }
}
