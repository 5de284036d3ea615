/*
 * Shows one feed row made of a module header and a horizontal list of items from the single
 * entity. Unlike adapters that rebuild their inner list on every bind, the inner holder creates
 * its horizontal RecyclerView, layout manager and MakeFriendAdapter once, in its constructor.
 * onQfBindViewHolder then only refreshes the header configuration and hands the entity's items
 * plus offsetTotal to that existing adapter. The RecycledViewPool passed to the constructor is
 * attached to the inner list, so views can be drawn from the shared pool.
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
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowMakeFriendEntity;

public class InfoFlowMakeFriendAdapter extends QfModuleAdapter<InfoFlowMakeFriendEntity, InfoFlowMakeFriendAdapter.InfoFlowMakeFriendHolder> {

    private static final String TAG = "InfoFlowMakeFriendAdapter";
    private Context mContext;
    private InfoFlowMakeFriendEntity mEntity;
    /**
     * The caller supplies this pool, and the holder constructor attaches it to the inner
     * RecyclerView before the adapter is set.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    public InfoFlowMakeFriendAdapter(Context context, InfoFlowMakeFriendEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.mEntity = entity;
        this.mRecycledViewPool = recycledViewPool;
    }

    @Override
    public InfoFlowMakeFriendEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemViewType(int viewType) {
        // Constant view type 218 for this module's only row.
        return 218;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onQfBindViewHolder(final InfoFlowMakeFriendHolder holder, int position, int offsetTotal) {
        holder.topView.setConfig(new ModuleTopConfig.Builder()
                .title(mEntity.getTitle())
                .show_title(mEntity.getShow_title())
                .desc_status(mEntity.getDesc_status())
                .desc_content(mEntity.getDesc_content())
                .desc_direct(mEntity.getDirect())
                .build());
        // Only the data is swapped on bind. offsetTotal goes along with the items so the inner
        // adapter knows this row's position in the feed.
        holder.adapter.setmItemsBeans(mEntity.getItems(), offsetTotal);
    }

    @Override
    public InfoFlowMakeFriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoFlowMakeFriendHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_new_module_template, parent, false));
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * The inner class is non-static so it can read mContext and mRecycledViewPool from the
     * enclosing adapter while building the inner list once per holder.
     */
    class InfoFlowMakeFriendHolder extends BaseViewHolder {
        RecyclerView rvMakeFrriend;
        /**
         * This field initializer runs after super(itemView) has returned, so getView can already
         * find the header inside the inflated row.
         */
        ClassicModuleTopView topView = (ClassicModuleTopView) getView(R.id.top);

        MakeFriendAdapter adapter;

        public InfoFlowMakeFriendHolder(View itemView) {
            super(itemView);
            rvMakeFrriend = getView(R.id.rv_normal);
            // Attaching the shared pool before setting the layout manager and adapter lets the
            // first layout already draw recycled views from it.
            rvMakeFrriend.setRecycledViewPool(mRecycledViewPool);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rvMakeFrriend.setLayoutManager(manager);
            adapter = new MakeFriendAdapter(mContext);
            rvMakeFrriend.setAdapter(adapter);
        }
    }
}
