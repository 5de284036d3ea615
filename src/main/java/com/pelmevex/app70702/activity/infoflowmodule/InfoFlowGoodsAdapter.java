/*
 * Shows one row made of a header and a horizontal list of goods. Each holder builds its own
 * GoodsAdapter and horizontal LinearLayoutManager once, and attaches the RecycledViewPool given to
 * this adapter, so the nested lists draw recycled item views from that one pool. Binding only
 * pushes the entity's header settings into the top view and hands the items plus offsetTotal to
 * the inner adapter.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowGoodsEntity;

public class InfoFlowGoodsAdapter extends QfModuleAdapter<InfoFlowGoodsEntity, InfoFlowGoodsAdapter.MainViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Supplied by the caller and attached to every inner list this adapter creates; this class
     * never creates a pool itself.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    private int mCount = 0;
    private InfoFlowGoodsEntity data;

    public InfoFlowGoodsAdapter(Context context, InfoFlowGoodsEntity data, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        mCount = 1;
        this.data = data;
        this.mRecycledViewPool = recycledViewPool;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the context and the shared pool to the holder so it can set up its inner list
        // once at creation rather than on every bind.
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_module_recommend_plate, parent, false), mContext, mRecycledViewPool);
    }

    @Override
    public InfoFlowGoodsEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(final MainViewHolder holder, final int position, final int offsetTotal) {
        // Maps the entity's title, show_title, desc_status, desc_content and direct fields onto a
        // fresh header config on each bind; direct becomes desc_direct.
        holder.baseModuleTopView.setConfig(new ModuleTopConfig.Builder().title(data.getTitle()).show_title(data.getShow_title())
                .desc_status(data.getDesc_status()).desc_content(data.getDesc_content())
                .desc_direct(data.getDirect()).build());
        // offsetTotal is handed to the inner adapter together with the items.
        holder.topicAdapter.setData(data.getItems(), offsetTotal);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Only swaps the entity; the row shows it at its next bind.
     */
    public void setData(InfoFlowGoodsEntity data) {
        this.data = data;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        GoodsAdapter topicAdapter;
        BaseModuleTopView baseModuleTopView;

        /**
         * Builds the nested list once per holder: a new GoodsAdapter, the shared pool, and a
         * horizontal, non-reversed LinearLayoutManager.
         */
        public MainViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            baseModuleTopView = itemView.findViewById(R.id.top);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            topicAdapter = new GoodsAdapter(context);
            recyclerView.setRecycledViewPool(recycledViewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(topicAdapter);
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
        // Fixed view type 215 for this module row.
        return 215;
    }
}
