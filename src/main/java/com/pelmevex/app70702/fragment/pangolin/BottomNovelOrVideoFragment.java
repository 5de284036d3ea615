/*
 * A main-screen tab page built on BaseHomeFragment. onCreate copies its launch arguments into
 * public fields once, and the content is a single centred text label from a string resource; init
 * does nothing. newInstance keeps the caller's bundle as is, so the keys read in onCreate must
 * match the keys the callers put in it.
 */
package com.pelmevex.app70702.fragment.pangolin;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseHomeFragment;

/**
 * Novels or short plays from the content SDK ("cloud"), a tab of the main screen, made from the
 * module's bundle with "target_id", "content_type" and "show_nav".
 * The first commit lacks it: a minimal page under the name its callers use; a home page
 * (BaseHomeFragment).
 */
public class BottomNovelOrVideoFragment extends BaseHomeFragment {
    /**
     * These fields are filled from the arguments in onCreate. They keep their defaults (false,
     * null, 0) when no arguments were set.
     */
    public boolean isInMaintab;
    public String tabName;
    public int targetId;
    public int contentType;
    public int showNav;

    /** Made with the caller's bundle as its arguments. */
    public static BottomNovelOrVideoFragment newInstance(Bundle args) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The explicit false default and the zero that getInt returns for a missing key mean
            // that a bundle lacking a key leaves the field as if there were no bundle at all.
            isInMaintab = args.getBoolean("isInMaintab", false);
            tabName = args.getString("top_tab_name");
            targetId = args.getInt("target_id");
            contentType = args.getInt("content_type");
            showNav = args.getInt("show_nav");
        }
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        // The view is built in code with no layout resource, so the container is not used.
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.screen_bottom_novel_or_video_fragment);
        return text;
    }

    @Override
    protected void init() {
    }
}
