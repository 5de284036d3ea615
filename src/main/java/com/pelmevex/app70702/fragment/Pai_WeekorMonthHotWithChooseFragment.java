/*
 * Lists one hot ranking's posts and lets the user switch between the week's and the month's
 * ranking. onCreate reads the starting ranking (hotType) and the placement (type) from the
 * arguments. getContentView builds a two-button choice row above a pull-to-refresh list. init then
 * loads page 1 for the current hotType. Every load, whether from init, a button or the list's own
 * refresh, goes through load(page). load always sends the current hotType and hands the result to
 * the list's page callback. This means load needs list to exist, so getContentView must run first.
 */
package com.pelmevex.app70702.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.base.BaseHomeFragment;
import com.pelmevex.app70702.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.pelmevex.app70702.wedgit.QfPullRefreshRecycleView;

import api.ApiClient;

/**
 * The hot posts of the week or month, with a choice between them: the "paihot" tab of the main
 * screen, made with newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB)
 * (the ranking it opens on, 1 the week's, 2 the month's, and where it is shown). It lists the
 * ranking's posts (side/hot-list) as pai rows, page by page; 本周 and 本月 choose the ranking; a home
 * page (BaseHomeFragment).
 */
public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {
    /**
     * This is the ranking that is sent with every request: 1 for the week and 2 for the month. The
     * choice buttons overwrite it.
     */
    public int hotType;
    /**
     * Saved from the arguments but not used by any request in this class.
     */
    public int type;
    private QfPullRefreshRecycleView list;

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
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout choice = new LinearLayout(inflater.getContext());
        choice.addView(choice(R.string.pai_hot_week, 1));
        choice.addView(choice(R.string.pai_hot_month, 2));
        content.addView(choice);
        list = new QfPullRefreshRecycleView(inflater.getContext());
        // The adapter shares the list's recycled view pool and layout manager, and uses the child
        // fragment manager for the rows it renders.
        list.setAdapter(new ChannelChildDelegateAdapter(inflater.getContext(), list.getRecycleView().getRecycledViewPool(), list.getmLayoutManager(), getChildFragmentManager()));
        // The list decides which page to ask for when it refreshes or pages on, and passes that
        // page number to load.
        list.setRefreshListener(this::load);
        // A height of 0 with weight 1 lets the list fill whatever space is left below the choice
        // row.
        content.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return content;
    }

    /** A button choosing the ranking of this hotType: the list loads anew from its first page. */
    private TextView choice(int name, int hotType) {
        TextView button = new TextView(getContext());
        button.setText(name);
        button.setOnClickListener(v -> {
            // This writes the field, not the parameter of the same name. Every later page request
            // uses the new ranking. For example, tapping the month button sets hotType to 2.
            this.hotType = hotType;
            // The page counter is reset before page 1 is requested, so the list starts the new
            // ranking over rather than continuing the old ranking's paging.
            list.resetPage();
            load(1);
        });
        // Width 0 with weight 1 on each button splits the row equally between the two choices.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    @Override
    protected void init() {
        load(1);
    }

    /** A page of the chosen ranking. */
    private void load(int page) {
        ApiClient.getInstance().create(PaiService.class).getWeekorMonthHotList(page, hotType).enqueue(list.pageCallback());
    }
}
