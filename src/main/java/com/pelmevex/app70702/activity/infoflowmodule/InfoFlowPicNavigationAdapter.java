/*
 * Shows one module made of a header and a grid of picture entries, as a single item in a
 * vlayout-based feed. The inner holder class reads the outer entity and shared pool when it is
 * created: it builds a vertical GridLayoutManager with the entity's column count and a
 * PicNavigationAdapter. Each bind sets the header config, resets the span count, hands the items
 * and feed offset to the inner adapter, then clears the grid's item decorations and adds a divider
 * and padding chosen by column count.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPicNavigationEntity;
import com.pelmevex.app70702.wedgit.divider.Custom2GridDivider;
import com.wangjing.utilslibrary.DeviceUtils;

public class InfoFlowPicNavigationAdapter extends QfModuleAdapter<InfoFlowPicNavigationEntity, InfoFlowPicNavigationAdapter.InfoFlowPicNavigationHolder> {

    private Context mContext;
    private InfoFlowPicNavigationEntity mEntity;
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    public InfoFlowPicNavigationAdapter(Context context, InfoFlowPicNavigationEntity entity, RecyclerView.RecycledViewPool pool) {
        mContext = context;
        mEntity = entity;
        mRecycledViewPool = pool;
    }

    @Override
    public int getItemCount() {
        // The module is always a single row.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowPicNavigationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoFlowPicNavigationHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_new_module_template, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return 2101;
    }

    @Override
    public InfoFlowPicNavigationEntity getBindData() {
        return mEntity;
    }

    @Override
    public void onQfBindViewHolder(final InfoFlowPicNavigationHolder holder, int position, int offsetTotal) {
        //设置模块抬头
        holder.topView.setConfig(new ModuleTopConfig.Builder()
                .title(mEntity.getTitle())
                .show_title(mEntity.getShow_title())
                .desc_status(mEntity.getDesc_status())
                .desc_content(mEntity.getDesc_content())
                .desc_direct(mEntity.getDesc_direct())
                .build());
        // The manager was built with the column count the entity had when the holder was created,
        // so the span count is set again on each bind.
        holder.manager.setSpanCount(mEntity.getItem_per_row());
        // The entity itself is passed along with its items so the inner adapter can read
        // module-level settings.
        holder.adapter.setmItemsBeans(mEntity.getItems(), mEntity, offsetTotal);
        for (int i = 0; i < holder.rlvPicNavigation.getItemDecorationCount(); i++) {
            holder.rlvPicNavigation.removeItemDecoration(holder.rlvPicNavigation.getItemDecorationAt(i));
        }
        // Decorations were removed just above, so this adds the spacing for the current column
        // count.
        holder.addItemDecoration(mEntity.getItem_per_row());
    }

    /**
     * Non-static so the constructor can read mContext, mEntity and mRecycledViewPool from the
     * outer adapter.
     */
    class InfoFlowPicNavigationHolder extends BaseViewHolder {
        ClassicModuleTopView topView;
        RecyclerView rlvPicNavigation;
        PicNavigationAdapter adapter;
        private GridLayoutManager manager;
        Custom2GridDivider itemDecoration;

        private InfoFlowPicNavigationHolder(final View view) {
            super(view);
            topView = getView(R.id.top);
            rlvPicNavigation = getView(R.id.rv_normal);
            // The pool is supplied from outside, so grid cell views can be shared with other lists
            // that use the same pool.
            rlvPicNavigation.setRecycledViewPool(mRecycledViewPool);
            manager = new GridLayoutManager(mContext, mEntity.getItem_per_row(), RecyclerView.VERTICAL, false);
            rlvPicNavigation.setLayoutManager(manager);

            adapter = new PicNavigationAdapter(mContext, mEntity);
            rlvPicNavigation.setAdapter(adapter);

        }

        /**
         * Chooses divider spacing and list padding by column count; fewer columns get wider
         * spacing. For example, 3 columns give a 10 dp divider, 9 dp left and right padding and 15
         * dp top and bottom padding, all converted to pixels for the device.
         */
        private void addItemDecoration(int column) {

            switch (column) {
                case 1:
                    // The divider colour is transparent.
                    itemDecoration = new Custom2GridDivider(Color.parseColor("#00000000"), DeviceUtils.dp2px(mContext, 18), 1);
                    rlvPicNavigation.setPadding(DeviceUtils.dp2px(mContext, 5), DeviceUtils.dp2px(mContext, 15), DeviceUtils.dp2px(mContext, 5), DeviceUtils.dp2px(mContext, 15));
                    break;
                case 2:
                    itemDecoration = new Custom2GridDivider(Color.parseColor("#00000000"), DeviceUtils.dp2px(mContext, 15), 2);
                    rlvPicNavigation.setPadding(DeviceUtils.dp2px(mContext, 6.5F), DeviceUtils.dp2px(mContext, 15), DeviceUtils.dp2px(mContext, 6.5F), DeviceUtils.dp2px(mContext, 15));
                    break;
                case 3:
                    itemDecoration = new Custom2GridDivider(Color.parseColor("#00000000"), DeviceUtils.dp2px(mContext, 10), 3);
                    rlvPicNavigation.setPadding(DeviceUtils.dp2px(mContext, 9), DeviceUtils.dp2px(mContext, 15), DeviceUtils.dp2px(mContext, 9), DeviceUtils.dp2px(mContext, 15));
                    break;
                case 4:
                    itemDecoration = new Custom2GridDivider(Color.parseColor("#00000000"), DeviceUtils.dp2px(mContext, 9), 4);
                    rlvPicNavigation.setPadding(DeviceUtils.dp2px(mContext, 9.5F), DeviceUtils.dp2px(mContext, 15), DeviceUtils.dp2px(mContext, 9.5F), DeviceUtils.dp2px(mContext, 15));
                    break;
                // Any other column count makes no new divider; top and bottom padding is 15 dp in
                // every listed case.
                default:
            }
            if (itemDecoration != null) {
                rlvPicNavigation.addItemDecoration(itemDecoration);
            }

        }
    }
}
