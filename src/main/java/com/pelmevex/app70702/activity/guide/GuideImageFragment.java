/*
 * Guide page that only supplies its layout, with an empty init.
 */
package com.pelmevex.app70702.activity.guide;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseFragment;

public class GuideImageFragment extends BaseFragment {

    @Override
    public int getLayoutID() {
        return R.layout.fragment_guide_image;
    }

    @Override
    protected void init() {
    }
}
