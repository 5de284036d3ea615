/*
 * Shows a single-row card module: a header view above a horizontal RecyclerView driven by its own
 * CardAdapter. Each holder builds its inner list once, at creation, using the RecycledViewPool
 * given to the outer adapter. Binding fills the header from the entity's title and description
 * fields and hands the entity's items, together with offsetTotal, to the inner adapter. setData
 * swaps in the entity that the next bind reads.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowCardEntity;
import com.wangjing.utilslibrary.LogUtils;

/**
 * 信息流卡片滚动布局
 */
public class InfoFlowCardAdapter extends QfModuleAdapter<InfoFlowCardEntity, InfoFlowCardAdapter.MainViewHolder> {

    /**
     * Set to 1 in the constructor and not changed afterwards, so the module always takes one row.
     */
    private int mCount = 0;

    private LayoutHelper mLayoutHelper;

    private Context mContext;

    private LayoutInflater mLayoutInflater;

    private InfoFlowCardEntity data;
    /**
     * The pool passed in from outside; every holder this adapter creates attaches its inner
     * RecyclerView to it.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;


    public InfoFlowCardAdapter(Context context, InfoFlowCardEntity data,RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        this.mCount = 1;
        this.data = data;
        this.mRecycledViewPool = recycledViewPool;
        // 初始化Inflater对象
        mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_info_flow_card, parent, false), mContext,mRecycledViewPool);
    }

    @Override
    public InfoFlowCardEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int offsetTotal) {
        // Debug logging of the position values on every bind.
        LogUtils.e("dev","position" +"========" + position);
        LogUtils.e("dev","offsetTotal" +"========" + offsetTotal
                + "getAdapterPosition" +"========" + holder.getAdapterPosition()
                + "getLayoutPosition" +"========" + holder.getLayoutPosition());
        holder.classicModuleTopView.setConfig(new ModuleTopConfig.Builder()
                .title(data.title)
                .show_title(data.show_title)
                .desc_status(data.desc_status)
                .desc_content(data.desc_content)
                .desc_direct(data.desc_direct)
                .build());
        // The inner adapter gets the items on every bind, because a holder can be rebound to
        // different data.
        holder.topicAdapter.setData(data.getItems(),offsetTotal);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * This only replaces the reference; nothing is refreshed here, so the row shows the new data
     * the next time it is bound.
     */
    public void setData(InfoFlowCardEntity data) {
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type 204 for this module's single row.
        return 204;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        ClassicModuleTopView classicModuleTopView;
        RecyclerView recyclerView;
        TextView tvTitle;
        ImageView ivRight;
        CardAdapter topicAdapter;

        public MainViewHolder(@NonNull View item_info_flow_card, Context context, RecyclerView.RecycledViewPool RecycledViewPool) {
            super(item_info_flow_card);
            classicModuleTopView = item_info_flow_card.findViewById(R.id.top);
            recyclerView = item_info_flow_card.findViewById(R.id.recyclerView);
            tvTitle = item_info_flow_card.findViewById(R.id.tv_title);
            ivRight = item_info_flow_card.findViewById(R.id.iv_right);
            topicAdapter = new CardAdapter(context);
            // Setting the shared pool lets the inner lists of different holders reuse each other's
            // recycled item views; the pool and the layout manager are set before the adapter.
            recyclerView.setRecycledViewPool(RecycledViewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(topicAdapter);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }
}
