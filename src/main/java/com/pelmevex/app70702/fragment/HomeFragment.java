package com.pelmevex.app70702.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseHomeFragment;
import com.pelmevex.app70702.entity.forum.ForumPlateShareEntity;

/**
 * The home tab of the main screen (tabs of channels over a pager, as HomeFragment_ViewBinding
 * shows); BaseHomeFragment gives it no float button. The first commit lacks it: a minimal page
 * under the name its callers use.
 */
public class HomeFragment extends BaseHomeFragment {
    /** The home page's share settings, which its column pages share when they give no text; none yet. */
    public static ForumPlateShareEntity share;

    /** The main screen's tab config makes it with the module's arguments. */
    public static HomeFragment newInstance(Bundle args) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.screen_home_fragment);
        return title;
    }

    @Override
    protected void init() {
    }
}
