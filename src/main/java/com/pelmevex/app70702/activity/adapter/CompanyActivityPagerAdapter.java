/*
 * Feeds a ViewPager with one page per tab, taking the page count and titles from the tab list and
 * each page's fragment from the fragment list at the same index. Only the tab list sets the count,
 * so the fragment list needs at least as many entries as there are tabs, or getItem throws for the
 * extra positions.
 */
package com.pelmevex.app70702.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app70702.base.BaseScrollFragment;
import com.pelmevex.app70702.entity.my.CompanyActivityEntity;

import java.util.List;

public class CompanyActivityPagerAdapter extends FragmentPagerAdapter {
    public List<BaseScrollFragment> fragments;
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs;

    /**
     * Both lists are held as given, not copied, so later changes by the caller change what the
     * pager reports.
     */
    public CompanyActivityPagerAdapter(FragmentManager supportFragmentManager, List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs, List<BaseScrollFragment> fragments) {
        super(supportFragmentManager);
        this.tabs = tabs;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getText();
    }
}
