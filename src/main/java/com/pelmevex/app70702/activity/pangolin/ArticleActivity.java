/*
 * Shows the content SDK's article screen as a single centred title. The "type" extra chooses
 * between one channel and a tab per channel, and the result is stored in type.
 */
package com.pelmevex.app70702.activity.pangolin;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;

/**
 * The content SDK's news articles, in one tab ({@link TabType#SINGLE_TAB}, link host {@code yun_info})
 * or several ({@link TabType#MULTI_TAB}, link host {@code tabs_yun_info}); extra {@code type}.
 * The first commit lacks it: a minimal screen under the name its callers start.
 */
public class ArticleActivity extends BaseActivity {
    public TabType type;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Falls back to SINGLE_TAB when the extra is missing or is not a TabType, since a null or
        // foreign value fails the instanceof test.
        type = getIntent().getSerializableExtra("type") instanceof TabType ? (TabType) getIntent().getSerializableExtra("type") : TabType.SINGLE_TAB;
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_article_activity);
        setContentView(title);
    }

    /** How the articles are shown: one channel, or a tab per channel. */
    public enum TabType {
        SINGLE_TAB,
        MULTI_TAB
    }
}
