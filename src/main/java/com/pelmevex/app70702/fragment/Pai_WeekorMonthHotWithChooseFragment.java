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
 * The hot posts of the week or month, with a choice between them: the "paihot" tab of the main
 * screen, made with newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB)
 * (the ranking it opens on, and where it is shown).
 * The first commit lacks it: a minimal page under the name its callers use; a home page
 * (BaseHomeFragment).
 */
public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {
    public int hotType;
    public int type;

    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int hotType, int type) {
        Bundle args = new Bundle();
        args.putInt("hotType", hotType);
        args.putInt("type", type);
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            hotType = args.getInt("hotType");
            type = args.getInt("type");
        }
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(R.string.screen_pai_weekor_month_hot_with_choose_fragment);
        return text;
    }

    @Override
    protected void init() {
    }
}
