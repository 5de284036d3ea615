/*
 * Pages a PaiPublish emoji panel, creating one Pai_Publish_EmojiPageFragment per page for emoji
 * type 0.
 */
package com.pelmevex.app70702.activity.Pai.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app70702.fragment.pai.Pai_Publish_EmojiPageFragment;
import com.qianfan.DisplayRules;

public class Pai_Publish_EmojiPagerAdapter extends FragmentPagerAdapter {


    public Pai_Publish_EmojiPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // 每页20个表情，向上取整
    @Override
    public int getCount() {
        // Equal to ceil(size / 20): 41 emojis give (41 - 1 + 20) / 20 = 3 pages, 40 give 2, and an
        // empty list gives 0.
        return (DisplayRules.getAllByType(0).size() - 1 + 20) / 20;
    }

    @Override
    public Pai_Publish_EmojiPageFragment getItem(int position) {
        return new Pai_Publish_EmojiPageFragment(position,0);
    }

}
