/*
 * Provides one sticky header row holding a two-tab TabLayout. The tab titles are fixed in the
 * constructor. The tabs and the caller's OnTabSelectedListener are attached once, when each holder
 * is created. Binding does nothing, so any tab switching is left to that listener.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PaiTabAdapter extends QfModuleAdapter<List<String>, RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * MyViewHolder reads indices 0 and 1, so this list must hold at least two titles before any
     * holder is created.
     */
    private List<String> tabTitles = new ArrayList<>();
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener;

    public PaiTabAdapter(Context context, TabLayout.OnTabSelectedListener onTabSelectedListener) {
        mContext = context;
        mOnTabSelectedListener = onTabSelectedListener;
        layoutInflater = LayoutInflater.from(context);
        // The order matters: "latest updates" becomes tab 0 and "friends' updates" becomes tab 1.
        tabTitles.add("最新动态");
        tabTitles.add("好友动态");
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout's StickyLayoutHelper keeps this row pinned in view while the content below
        // scrolls.
        return new StickyLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return 1013;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_info_flow_pai_tab, parent, false));
    }

    @Override
    public List<String> getBindData() {
        // Returns the live list rather than a copy, so a caller that edits it changes the titles
        // used by holders created afterwards.
        return tabTitles;
    }

    @Override
    public void onQfBindViewHolder(RecyclerView.ViewHolder holder, int position, int itemCount) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TabLayout tabLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tabLayout = itemView.findViewById(R.id.tabLayout);
            // Tabs are added in the constructor rather than on bind, so each holder gets them
            // exactly once instead of gaining two more on every bind.
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(0)));
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(1)));
            // The same listener instance is registered on every holder's TabLayout.
            tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        }
    }
}
