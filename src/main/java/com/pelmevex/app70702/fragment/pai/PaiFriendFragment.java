/*
 * A home tab that shows three child pages in a ViewPager, with a TabLayout bound to it. TITLES
 * supplies both the page count and each tab's text, and getItem maps positions 0, 1 and 2 to the
 * three page fragments.
 */
package com.pelmevex.app70702.fragment.pai;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseHomeFragment;

/**
 * Making friends ("make_friend"), a tab of the main screen, made with no arguments.
 * The first commit lacks it: a page under the name its callers use (a BaseHomeFragment) that
 * holds the recommend, goddess and man pages as tabs over a pager.
 */
public class PaiFriendFragment extends BaseHomeFragment {
    /**
     * The order must match getItem: position 0 is recommend, 1 goddess, and any other position the
     * man page.
     */
    private static final int[] TITLES = {R.string.pai_friend_recommend, R.string.pai_friend_goddess, R.string.pai_friend_man};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend;
    }

    @Override
    protected void init() {
        ViewPager viewPager = viewRoot.findViewById(R.id.viewpager);
        TabLayout tabLayout = viewRoot.findViewById(R.id.tabLayout);
        // A limit equal to the page count keeps all three pages alive once made, so switching tabs
        // does not tear them down.
        viewPager.setOffscreenPageLimit(TITLES.length);
        // Built on the child fragment manager, so the pages belong to this fragment and are
        // attached and detached with it.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new PaiFriendRecommendFragment();
                }
                return position == 1 ? new PaiFriendGoddessFragment() : new PaiFriendManFragment();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        // Called after setAdapter, so the tabs are built from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }
}
