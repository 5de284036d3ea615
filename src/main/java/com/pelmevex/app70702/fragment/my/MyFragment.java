/*
 * A home tab page that reads two values from its arguments in onCreate and shows a single centred
 * text as its content; init does nothing.
 */
package com.pelmevex.app70702.fragment.my;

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
 * The user's own ("my") tab of the main screen, made from the module's bundle ("isInMaintab",
 * "top_tab_name").
 * The first commit lacks it: a minimal page under the name its callers use; a home page
 * (BaseHomeFragment).
 */
public class MyFragment extends BaseHomeFragment {
    /**
     * Read from "isInMaintab" in onCreate; false when the key or the whole bundle is missing.
     */
    public boolean isInMaintab;
    /**
     * Null when the bundle lacks "top_tab_name" or there are no arguments.
     */
    public String tabName;

    /** Made with the caller's bundle as its arguments. */
    public static MyFragment newInstance(Bundle args) {
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was made without newInstance; both fields then keep their
        // defaults.
        Bundle args = getArguments();
        if (args != null) {
            isInMaintab = args.getBoolean("isInMaintab", false);
            tabName = args.getString("top_tab_name");
        }
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.screen_my_fragment);
        return text;
    }

    @Override
    protected void init() {
    }
}
