/*
 * Shows a single feed row with a header and a horizontal list of recommended entries. The entries
 * are drawn by a MasterRecommendAdapter that each MainViewHolder creates once. The constructor
 * builds the layout helper and the inflater a single time and fixes the row count at 1.
 * onQfBindViewHolder pushes the entity's header fields into the top view and passes its items and
 * offsetTotal to the holder's inner adapter. setData can replace the entity. Because the bind
 * reads the data field each time, a new entity shows up on the next bind of the row.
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
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowMasterEntity;

/**
 * desc   :本模块需要与MasterRecommendAdapter配合使用
 */

public class InfoFlowMasterAdapter extends QfModuleAdapter<InfoFlowMasterEntity, InfoFlowMasterAdapter.MainViewHolder> {

    private Context mContext;
    /**
     * Created once in the constructor and returned on every call, so this module always hands the
     * same LinearLayoutHelper instance to the layout.
     */
    private LayoutHelper mLayoutHelper;
    private InfoFlowMasterEntity data;
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    private LayoutInflater mLayoutInflater;
    /**
     * Set to 1 in the constructor and never changed here, so getItemCount always reports one row.
     */
    private int mCount = 0;

    public InfoFlowMasterAdapter(Context context, InfoFlowMasterEntity infoFlowTuijianPlate, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.mLayoutHelper = new LinearLayoutHelper();
        //默认就1个，直接设置为1
        this.mCount = 1;
        this.data = infoFlowTuijianPlate;
        this.mRecycledViewPool = recycledViewPool;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getItemViewType(int viewType) {
        // Constant view type 211, independent of the argument.
        return 211;
    }

    // 布局
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_module_recommend_plate, parent, false), mContext, mRecycledViewPool);
    }

    @Override
    public InfoFlowMasterEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int offsetTotal) {
        holder.baseModuleTopView.setConfig(new ModuleTopConfig.Builder()
                .title(data.getTitle())
                .show_title(data.getShow_title())
                .desc_status(data.getDesc_status())
                .desc_content(data.getDesc_content())
                .desc_direct(data.getDirect())
                .build());
        // Only the inner adapter's data is replaced on bind. The RecyclerView and its layout
        // manager were set up when the holder was created.
        holder.topicAdapter.setData(data.getItems(), offsetTotal);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Only stores the new entity. Nothing here asks the list to redraw, so the change appears when
     * the row is next bound.
     */
    public void setData(InfoFlowMasterEntity data) {
        this.data = data;
    }

    /**
     * Static, so it cannot see the outer fields. The context and pool are therefore passed into
     * its constructor.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {

        BaseModuleTopView baseModuleTopView;
        RecyclerView recyclerView;

        MasterRecommendAdapter topicAdapter;

        public MainViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.recyclerView);
            baseModuleTopView = itemView.findViewById(R.id.top);
            topicAdapter = new MasterRecommendAdapter(context);
            // The inner list shares the pool handed to the outer adapter.
            recyclerView.setRecycledViewPool(recycledViewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(topicAdapter);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

}
