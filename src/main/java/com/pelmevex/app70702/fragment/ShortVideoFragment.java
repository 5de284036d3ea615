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
 * The short-video ("tiny_video") tab of the main screen, made with
 * newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB) (where it is shown).
 * The first commit lacks it: a minimal page under the name its callers use; a home page
 * (BaseHomeFragment).
 */
public class ShortVideoFragment extends BaseHomeFragment {
    public int type;

    public static ShortVideoFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ShortVideoFragment fragment = new ShortVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
        }
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.screen_short_video_fragment);
        return text;
    }

    @Override
    protected void init() {
    }
}
