/*
 * Contributes exactly one static row, inflated from item_participate_list_empty and laid out with
 * a LinearLayoutHelper. Binding sets nothing, and getBindData returns null, so the row carries no
 * per-item state.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.module.QfModuleAdapter;

/**
 * The one head row that the feed puts above a friend recommendation module's rows (an empty view).
 * It has no data and nothing to bind.
 */
public class InfoFlowFriendRecommendEmptyAdapter extends QfModuleAdapter<Object, InfoFlowFriendRecommendEmptyAdapter.MainViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Set to 1 in the constructor and never changed, so getItemCount reports one row.
     */
    private int mCount = 0;


    public InfoFlowFriendRecommendEmptyAdapter(Context context) {
        this.mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        mCount = 1;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_participate_list_empty, parent, false));
    }


    /**
     * Left empty because the layout has nothing that depends on data or position.
     */
    @Override
    public void onQfBindViewHolder(final MainViewHolder holder, final int position, final int offsetTotal) {

    }

    @Override
    public int getItemCount() {
        return mCount;
    }


    /**
     * Returns null, so any caller of getBindData for this row gets no entity.
     */
    @Override
    public Object getBindData() {
        return null;
    }


    static class MainViewHolder extends RecyclerView.ViewHolder {
        public MainViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

    /**
     * 获取viewtype
     */
    @Override
    public int getItemViewType(int position) {
        // Fixed view type 1012 for every position, distinct from the other module adapters' view
        // types.
        return 1012;
    }
}
