/*
 * Shows a centred title for the circle tab of the main screen. onCreate copies two flags from the
 * arguments into public fields before any view exists, so readers can check them once the fragment
 * is created. init has nothing to load.
 */
package com.pelmevex.app70702.fragment;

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
 * The circle ("quanzi") tab of the main screen, made from the module's bundle ("isInMaintab",
 * "top_tab_name").
 * The first commit lacks it: a minimal page under the name its callers use; a home page
 * (BaseHomeFragment).
 */
public class PaiCustomFragment extends BaseHomeFragment {
    /**
     * Read once in onCreate. It stays false when there are no arguments or the key is absent.
     */
    public boolean isInMaintab;
    /**
     * Taken from "top_tab_name". It is null when that key or the whole bundle is missing.
     */
    public String tabName;

    /** Made with the caller's bundle as its arguments. */
    public static PaiCustomFragment newInstance(Bundle args) {
        PaiCustomFragment fragment = new PaiCustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        text.setText(R.string.screen_pai_custom_fragment);
        return text;
    }

    @Override
    protected void init() {
    }
}
