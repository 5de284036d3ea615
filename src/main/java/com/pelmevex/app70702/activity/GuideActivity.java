/*
 * Inflates activity_guide and gives its viewpager_guide pager the pages of a GuideAdapter built on
 * the support fragment manager.
 */
package com.pelmevex.app70702.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.guide.GuideAdapter;

/**
 * The guide pages shown on the way from the splash to the main screen (router key GuideActivity):
 * GuideAdapter's pages in a pager; the last one leads to the main screen.
 * The first commit lacks it: the holder of GuideAdapter under the name its callers and the router start.
 */
public class GuideActivity extends BaseActivity {
    /**
     * Set in init from the layout; it is null before init runs.
     */
    public ViewPager viewPager;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guide);
        viewPager = findViewById(R.id.viewpager_guide);
        viewPager.setAdapter(new GuideAdapter(getSupportFragmentManager()));
    }
}
