/*
 * Shows one module made of a header and a horizontally scrolling list, as a single item in a
 * vlayout-based feed. The constructor keeps the entity and a shared RecycledViewPool, and builds
 * one PaiHotAdapter that is reused on every bind. Binding fills the header from the entity's title
 * and description fields, then wires the inner RecyclerView to the shared pool, a horizontal
 * LinearLayoutManager and that adapter. Last, it hands the entity's items and the feed offset to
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
import com.pelmevex.app70702.activity.infoflowmodule.adapter.PaiHotAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPaiHotEntity;

public class InfoFlowPaiHotAdapter extends QfModuleAdapter<InfoFlowPaiHotEntity,BaseView>{
    private Context mContext;
    private InfoFlowPaiHotEntity mEntity;
    private RecyclerView.RecycledViewPool mRecyclerViewPool;
    private PaiHotAdapter mHotAdapter;


    public InfoFlowPaiHotAdapter(Context mContext, InfoFlowPaiHotEntity mEntity, RecyclerView.RecycledViewPool recyclerViewPool) {
        this.mContext = mContext;
        this.mEntity = mEntity;
        this.mRecyclerViewPool = recyclerViewPool;
        mHotAdapter = new PaiHotAdapter(mContext);
    }

    @Override
    public int getItemCount() {
        // The whole module is one row, so the feed never asks for a position other than 0.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 213;
    }

    @Override
    public InfoFlowPaiHotEntity getBindData() {
        return mEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_pai_hot, parent, false);
        return new BaseView(view);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, final int offsetTotal) {
        RecyclerView recyclerView = (RecyclerView)holder.getView(R.id.recyclerView);
        // Nested scrolling is off so the horizontal list does not join in the outer feed's
        // vertical nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        BaseModuleTopView baseModuleTopView = (BaseModuleTopView)holder.getView(R.id.top);
        baseModuleTopView.setConfig(new ModuleTopConfig.Builder()
                .title(mEntity.getTitle())
                .show_title(mEntity.getShow_title())
                .desc_status(mEntity.getDesc_status())
                .desc_content(mEntity.getDesc_content())
                .desc_direct(mEntity.getDirect())
                .build());
        // The pool comes from outside, so inner item views can be reused across module instances
        // that share it; a new layout manager is set on each bind.
        recyclerView.setRecycledViewPool(mRecyclerViewPool);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        recyclerView.setAdapter(mHotAdapter);

        // offsetTotal is passed through so the inner adapter knows where this module sits in the
        // feed.
        mHotAdapter.setData(mEntity.getItems(),offsetTotal);
    }
}
