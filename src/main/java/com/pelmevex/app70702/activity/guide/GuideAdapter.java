/*
 * Provides the two guide pages: an image fragment at position 0 and a surface-view fragment at any
 * other position. Both fragments are created once in the constructor, and the same instances are
 * returned on every getItem call.
 */
package com.pelmevex.app70702.activity.guide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class GuideAdapter extends FragmentPagerAdapter {
    private GuideImageFragment guideImageFragment;
    private GuideSurfaceViewFragment guideSurfaceViewFragment;

    public GuideAdapter(FragmentManager fm) {
        super(fm);
        guideImageFragment = new GuideImageFragment();
        guideSurfaceViewFragment = new GuideSurfaceViewFragment();
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return guideImageFragment;
        } else {
            return guideSurfaceViewFragment;
        }
    }

    @Override
    public int getCount() {
        // Fixed at 2, matching the two fragments that getItem hands out.
        return 2;
    }
}
