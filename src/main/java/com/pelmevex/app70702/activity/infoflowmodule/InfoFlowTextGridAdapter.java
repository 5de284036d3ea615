/*
 * Shows a titled grid of text cells as a single module row, built from one InfoFlowTextGridEntity.
 * Every bind configures the header, then gives the inner RecyclerView a fresh grid layout, divider
 * and BaseQuickAdapter, all sized from item_per_row. Each cell shortens its title and description
 * for narrow columns. A tap jumps to the cell's target, records its id with StatisticsUtils and
 * reports module code 2106.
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
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.pelmevex.app70702.util.StatisticsUtils;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import listener.NoDoubleClickListener;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.cyrofen.qfui.recycleview.divider.SimpleGridDivider;
import com.wangjing.utilslibrary.DeviceUtils;

import java.util.Random;

/**
 * 文字宫格
 */

public class InfoFlowTextGridAdapter extends QfModuleAdapter<InfoFlowTextGridEntity, BaseView> {
    private Context mContext;
    private InfoFlowTextGridEntity mEntity;
    private int currentType = 0;
    private Random random;

    public InfoFlowTextGridAdapter(Context context, InfoFlowTextGridEntity infoFlowEntity) {
        mContext = context;
        mEntity = infoFlowEntity;
        random = new Random();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_info_flow_text_grid, parent, false);
        BaseView holder = new BaseView(view);
        return holder;
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, final int offsetTotal) {
        // The top view in item_info_flow_text_grid must be a ClassicModuleTopView, or this cast
        // throws.
        ClassicModuleTopView top = (ClassicModuleTopView) holder.getView(R.id.top);
        top.setConfig(new ModuleTopConfig.Builder()
                .title(mEntity.title)
                .show_title(mEntity.show_title)
                .desc_status(mEntity.desc_status)
                .desc_content(mEntity.desc_content)
                .desc_direct(mEntity.desc_direct)
                .build());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // item_per_row is the span count, and GridLayoutManager rejects values below 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, mEntity.item_per_row));
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        // The divider gets the same column count so its lines match the grid, drawn 0.25dp thick.
        recyclerView.addItemDecoration(new SimpleGridDivider(Color.parseColor("#E5E5E5"), DeviceUtils.dp2px(mContext, 0.25f), mEntity.item_per_row));
        // A new adapter is made on every bind, so the cells always show the current mEntity.items.
        recyclerView.setAdapter(new BaseQuickAdapter<InfoFlowTextGridEntity.ItemsBean, BaseViewHolder>(R.layout.item_info_flow_text_grid_item, mEntity.items) {
            @Override
            protected void convert(BaseViewHolder helper, final InfoFlowTextGridEntity.ItemsBean item) {

                // Prefixing "" turns a null title or description into "null" instead of failing on
                // length().
                String titleStr = "" + item.title;
                String descStr = "" + item.desc;

                // Limits text to 5 characters at four per row and 6 at three per row; other column
                // counts are left whole. For example, "ABCDEFGH" becomes "ABCDE" at four per row
                // and "ABCDEF" at three.
                if (mEntity.item_per_row == 4) {
                    if (titleStr.length() > 5) {
                        titleStr = titleStr.substring(0, 5);
                    }
                    if (descStr.length() > 5) {
                        descStr = descStr.substring(0, 5);
                    }
                }
                if (mEntity.item_per_row == 3) {
                    if (titleStr.length() > 6) {
                        titleStr = titleStr.substring(0, 6);
                    }
                    if (descStr.length() > 6) {
                        descStr = descStr.substring(0, 6);
                    }
                }

                helper.setText(R.id.tv_title, "" + titleStr);
                helper.setText(R.id.desc, "" + descStr);
                helper.itemView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Utils.jumpIntent(mContext, item.direct, item.need_login);
                        // Records the id with StatisticsUtils before the analytics call, which
                        // reports 2106 to match getItemViewType.
                        StatisticsUtils.getInstance().addItem(item.id);
                        UmengAnalyticsUtils.umengModuleClick(2106, 0, offsetTotal, item.id);
                    }
                });
            }
        });
    }

    @Override
    public InfoFlowTextGridEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // The whole grid is one row of the outer list; its cells live in the nested RecyclerView.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 2106;
    }
}
