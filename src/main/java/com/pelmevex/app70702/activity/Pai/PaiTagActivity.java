/*
 * Reads the topic id and two list extras from the starting intent, then shows the topic's new and
 * hot post lists as two pager pages under tabs. Both fragments are built once in init with the
 * same tagId. The pager adapter returns them by index, so position 0 is always the new list and
 * position 1 the hot list. The refreshing flag is the only state the tabs share with the screen,
 * and setRefeshing only stores it.
 */
package com.pelmevex.app70702.activity.Pai;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.fragment.pai.Pai_Topic_HotFragment;
import com.pelmevex.app70702.fragment.pai.Pai_Topic_NewFragment;

/**
 * One pai topic: callers put "tag_id", "pai_follow_topic" and "pai_new_topic_item_position"; its
 * newest and hot posts are two tabs (Pai_Topic_NewFragment, Pai_Topic_HotFragment by topic_id),
 * which tell it through {@link #setRefeshing} when their refresh ends.
 * The first commit lacks it: a minimal screen under the name its callers and the router start.
 */
public class PaiTagActivity extends BaseActivity {
    public String tagId;
    public int followTopic;
    public int itemPosition;

    /** Whether a tab of this topic is refreshing. */
    public boolean refreshing;

    /** Called by the topic tabs when their refresh starts or ends. */
    public void setRefeshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // extras.get accepts any type, so an int 12 and a String "12" both give "12". With no
        // extras or no tag_id, tagId stays null and both fragments are created with null.
        tagId = extras != null && extras.get("tag_id") != null ? String.valueOf(extras.get("tag_id")) : null;
        // Both ints fall back to 0 when the extra is absent.
        followTopic = getIntent().getIntExtra("pai_follow_topic", 0);
        itemPosition = getIntent().getIntExtra("pai_new_topic_item_position", 0);
        setContentView(R.layout.activity_pai_tag);
        // The titles array must stay index-aligned with tabs, because getPageTitle uses the same
        // position that getItem does.
        final Fragment[] tabs = {Pai_Topic_NewFragment.newInstance(tagId), Pai_Topic_HotFragment.newInstance(tagId)};
        final int[] titles = {R.string.pai_topic_tab_new, R.string.pai_topic_tab_hot};
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                // The count is 2, so the pager asks only for positions 0 and 1, and both arrays
                // have entries there.
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
