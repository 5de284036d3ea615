/*
 * Shows one recommended-sections block: a header configured from an
 * InfoFlowSectionRecommendEntity, above a horizontal list of its items. Each view holder builds
 * its own SectionRecommendAdapter and horizontal LinearLayoutManager. Every holder's inner
 * RecyclerView uses the RecycledViewPool passed to the constructor, so nested item views can be
 * reused across blocks. Binding copies the header fields and hands the item list, together with
 * offsetTotal, to the inner adapter.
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
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowSectionRecommendEntity;

public class InfoFlowSectionRecommendAdapter extends QfModuleAdapter<InfoFlowSectionRecommendEntity, InfoFlowSectionRecommendAdapter.MainViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private InfoFlowSectionRecommendEntity data;
    /**
     * Pool supplied by the caller and handed to every inner RecyclerView; this adapter does not
     * create it.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    private LayoutInflater mLayoutInflater;

    public InfoFlowSectionRecommendAdapter(Context context, InfoFlowSectionRecommendEntity data, RecyclerView.RecycledViewPool mRecycledViewPool) {
        this.mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        mCount = 1;
        this.data = data;
        this.mRecycledViewPool = mRecycledViewPool;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_module_recommend_plate, parent, false), mContext, mRecycledViewPool);
    }

    @Override
    public InfoFlowSectionRecommendEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, final int position, int offsetTotal) {
        // Reads data without a null check, so data must be set before binding; the header's
        // description link uses the entity's direct value.
        holder.baseModuleTopView.setConfig(new ModuleTopConfig.Builder().title(data.getTitle()).show_title(data.getShow_title()).desc_status(data.getDesc_status()).desc_content(data.getDesc_content()).desc_direct(data.getDirect()).build());
        // Replaces the inner list's items on every bind, passing this block's offsetTotal along
        // with them.
        holder.topicAdapter.setData(data.getItems(), offsetTotal);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public void setData(InfoFlowSectionRecommendEntity data) {
        // Swaps the entity without notifying the adapter; the change appears on the next bind.
        this.data = data;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        BaseModuleTopView baseModuleTopView;
        SectionRecommendAdapter topicAdapter;
        RecyclerView recyclerView;

        public MainViewHolder(View view, Context context, RecyclerView.RecycledViewPool mRecycledViewPool) {
            super(view);
            baseModuleTopView = view.findViewById(R.id.top);
            recyclerView = view.findViewById(R.id.recyclerView);
            topicAdapter = new SectionRecommendAdapter(context);
            // Sharing one pool lets the inner lists of several blocks reuse each other's item
            // views.
            recyclerView.setRecycledViewPool(mRecycledViewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(topicAdapter);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this block.
        return 214;
    }
}
