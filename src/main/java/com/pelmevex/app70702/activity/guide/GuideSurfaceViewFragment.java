/*
 * Supplies BaseFragment its layout id and, in init, makes a tap on the surface view finish the
 * guide and go to the main screen.
 */
package com.pelmevex.app70702.activity.guide;

import android.view.SurfaceView;

import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseFragment;

/**
 * The guide's last page, a surface view (as GuideSurfaceViewFragment_ViewBinding binds it): a tap
 * on it leaves the guide for the main screen. The first commit lacks this class.
 */
public class GuideSurfaceViewFragment extends BaseFragment {
    SurfaceView surfaceView;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_guide_surfaceview;
    }

    @Override
    protected void init() {
        // Needs surfaceView bound before init runs, and a host activity that is a BaseActivity, or
        // the cast throws.
        surfaceView.setOnClickListener(v -> ((BaseActivity) getActivity()).finishAndGoToMain());
    }
}
