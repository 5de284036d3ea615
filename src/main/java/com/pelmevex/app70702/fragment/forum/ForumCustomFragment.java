/*
 * Shows a single centered text from a string resource and starts no request, since init() is
 * empty. onCreate copies the tab flag and the tab name from the arguments into public fields.
 */
package com.pelmevex.app70702.fragment.forum;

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
 * The custom community page: the "community" tab of the main screen (module bundle) and the page
 * of ForumCustomActivity (its extras as arguments).
 * The first commit lacks it: a minimal page under the name its callers use; a home page
 * (BaseHomeFragment).
 */
public class ForumCustomFragment extends BaseHomeFragment {
    /**
     * Read under the key isInMaintab, with a lowercase t; a bundle using another spelling leaves
     * it false.
     */
    public boolean isInMaintab;
    /**
     * Null when the arguments have no top_tab_name.
     */
    public String tabName;

    /** Made with the caller's bundle as its arguments. */
    public static ForumCustomFragment newInstance(Bundle args) {
        ForumCustomFragment fragment = new ForumCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments both fields keep their defaults, false and null.
        if (args != null) {
            isInMaintab = args.getBoolean("isInMaintab", false);
            tabName = args.getString("top_tab_name");
        }
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.screen_forum_custom_fragment);
        return text;
    }

    @Override
    protected void init() {
    }
}
