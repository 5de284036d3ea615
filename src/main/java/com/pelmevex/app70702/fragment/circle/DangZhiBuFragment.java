package com.pelmevex.app70702.fragment.circle;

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
 * The signed-in user's party branch page: the "tribe" tab of the main screen when the user is
 * signed in, made with newInstance(true) (shown in the main tab).
 * The first commit lacks it: a minimal page under the name its callers use; a home page
 * (BaseHomeFragment).
 */
public class DangZhiBuFragment extends BaseHomeFragment {
    public boolean isInMainTab;

    public static DangZhiBuFragment newInstance(boolean isInMainTab) {
        Bundle args = new Bundle();
        args.putBoolean("isInMainTab", isInMainTab);
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            isInMainTab = args.getBoolean("isInMainTab");
        }
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.screen_dang_zhi_bu_fragment);
        return text;
    }

    @Override
    protected void init() {
    }
}
