/*
 * Feeds a forum page's ViewPager with one tab fragment per tab. The adapter keeps its own array of
 * those fragments so that refreshPage can reach a tab's live fragment later. The array is sized
 * from the tab list once, in the constructor. getItem creates each fragment lazily.
 * instantiateItem overwrites an entry with whatever fragment the FragmentManager actually
 * attaches. All pages share the same fid, typeId and sortId, and differ only by tab id and
 * position.
 */
package com.pelmevex.app70702.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.fragment.forum.ForumPlateTabFragment;

import java.util.List;

/**
 * The tabs of a forum page: one ForumPlateTabFragment per tab, each loading the forum's threads
 * for its tab id with the page's category and sort; titles are the tabs' names.
 */
public class ForumPlatePagerAdapter extends FragmentPagerAdapter {
    private final String fid;
    private final int typeId;
    private final int sortId;
    private final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    /**
     * Has one slot per tab. A slot stays null until that page is first created or restored.
     */
    private final ForumPlateTabFragment[] pages;

    public ForumPlatePagerAdapter(FragmentManager fm, String fid, int typeId,
                                  List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs, int sortId) {
        // With this behaviour only the visible page is resumed. The others go no further than
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fid = fid;
        this.typeId = typeId;
        this.sortId = sortId;
        this.tabs = tabs;
        // A null tab list gives an empty array. getCount then returns 0, so the pager never calls
        // getItem or getPageTitle.
        this.pages = new ForumPlateTabFragment[tabs == null ? 0 : tabs.size()];
    }

    @Override
    public Fragment getItem(int position) {
        // Reuses the fragment already built for this slot instead of creating a second one for the
        // same tab.
        if (pages[position] == null) {
            pages[position] = ForumPlateTabFragment.newInstance(fid, tabs.get(position).getTab_id(), position,
                    typeId, sortId);
        }
        return pages[position];
    }

    @Override
    public Object instantiateItem(android.view.ViewGroup container, int position) {
        // The manager may hand back a page it kept; remember that one so refreshPage reaches it.
        Object item = super.instantiateItem(container, position);
        if (item instanceof ForumPlateTabFragment) {
            pages[position] = (ForumPlateTabFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is read straight from the tab list at the same position as the page.
        return tabs.get(position).getTab_name();
    }

    /** Reloads the page at position from its first page (a double tap on the title bar). */
    public void refreshPage(int position) {
        // Out-of-range positions and pages never created are ignored. For example, with three
        // tabs, refreshPage(3) and refreshPage(-1) do nothing.
        if (position >= 0 && position < pages.length && pages[position] != null) {
            pages[position].refresh();
        }
    }
}
