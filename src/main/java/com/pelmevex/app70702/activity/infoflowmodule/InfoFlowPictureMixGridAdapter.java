/*
 * Renders a picture-mix module as one row of the outer list: a title header above a nested
 * two-column grid with one cell per entity item. The holder prepares the inner RecyclerView once.
 * Each bind fills the header from the entity and then builds a fresh inner adapter over
 * mEntity.items. Each cell shows a title, a description, an optional icon, a corner badge chosen
 * by the item's subscript code and a background color from a fixed palette. Tapping a cell records
 * statistics, jumps to the item's direct target and reports an analytics event.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app70702.util.StaticUtil;
import com.pelmevex.app70702.util.StatisticsUtils;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.pelmevex.app70702.wedgit.divider.InfoFlowPicMixItemDecoration;
import listener.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.IntegerUtils;
import com.wangjing.utilslibrary.StringUtils;

/**
 * Keeps one entity for its whole life. getBindData returns that same object, and every bind reads
 * the grid items from it again.
 */
public class InfoFlowPictureMixGridAdapter extends QfModuleAdapter<InfoFlowPictureMixEntity, InfoFlowPictureMixGridAdapter.MyViewHolder> {
    Context mContext;
    InfoFlowPictureMixEntity mEntity;


    public InfoFlowPictureMixGridAdapter(Context context, InfoFlowPictureMixEntity entity) {
        this.mContext = context;
        this.mEntity = entity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_custom, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public InfoFlowPictureMixEntity getBindData() {
        return mEntity;
    }

    @Override
    public void onQfBindViewHolder(final MyViewHolder holder, final int position, int offsetTotal) {
        ClassicModuleTopView top = holder.getView(R.id.top);
        // The header values are copied from the entity at bind time, so a later change to mEntity
        // shows only after the row is bound again.
        ModuleTopConfig config = new ModuleTopConfig.Builder().title(mEntity.title).show_title(mEntity.show_title).
                desc_status(mEntity.desc_status).desc_content(mEntity.desc_content).desc_direct(mEntity.desc_direct).build();
        top.setConfig(config);
        // Each bind replaces the manager the holder created with a new two-span grid. Cells fill
        // left to right, two per row: five items give three rows, and the last row holds one cell.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(holder.recyclerView.getContext(), 2);
        holder.recyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter adapter = new BaseQuickAdapter<InfoFlowPictureMixEntity.ItemsBean, BaseView>(getItemLayoutId(), mEntity.items) {
            @Override
            protected void convert(BaseView helper, final InfoFlowPictureMixEntity.ItemsBean item) {
                helper.setText(R.id.tv_title, item.title);
                helper.setText(R.id.tv_desc, item.desc);
                // The icon view is hidden when the string is empty and made visible again in the
                // other branch, because a recycled cell may still be hidden from an earlier item.
                if (StringUtils.isEmpty(item.icon)) {
                    helper.getView(R.id.simpleDraweeView).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.simpleDraweeView).setVisibility(View.VISIBLE);
                    ImageLoader.load((SimpleDraweeView) helper.getView(R.id.simpleDraweeView), "" + item.icon);
                }
//              subscript  0 无角标 1新小圆点2最热小圆点3图片4文字角标
                SimpleDraweeView subscriptImg = (SimpleDraweeView) helper.getView(R.id.iv_right_icon);
                // Every branch below sets the visibility of both badge views, so a recycled cell
                // never keeps the badge of the item it showed before.
                TextView subscriptTv = (TextView) helper.getView(R.id.tv_right_icon);
                if (item.subscript == 0) {//0 无角标
                    subscriptImg.setVisibility(View.GONE);
                    subscriptTv.setVisibility(View.GONE);
                } else if (item.subscript == 1) { //1新小圆点
                    subscriptImg.setVisibility(View.VISIBLE);
                    subscriptTv.setVisibility(View.GONE);
                    subscriptImg.setImageResource(R.mipmap.new_green_rect_icon);
                } else if (item.subscript == 2) {//2最热小圆点
                    subscriptImg.setVisibility(View.VISIBLE);
                    subscriptTv.setVisibility(View.GONE);
                    subscriptImg.setImageResource(R.mipmap.hot_rect_icon);
                } else if (item.subscript == 3) {//3图片
                    subscriptImg.setVisibility(View.VISIBLE);
                    subscriptTv.setVisibility(View.GONE);
                    ImageLoader.load(subscriptImg, "" + item.subscript_icon);
                } else if (item.subscript == 4) {//4文字角标
                    subscriptImg.setVisibility(View.GONE);
                    subscriptTv.setVisibility(View.VISIBLE);
                    String subscriptContent = IntegerUtils.INSTANCE.countJudge(item.subscript_content);
                    subscriptTv.setText(subscriptContent);
                } else {
                    // Codes outside 0 to 4 end here and show no badge.
                    subscriptImg.setVisibility(View.GONE);
                    subscriptTv.setVisibility(View.GONE);
                }
                RRelativeLayout rr = (RRelativeLayout) helper.getView(R.id.bg);
                // The palette index is the item's list position modulo 8, so colors repeat every
                // eight cells: the item at index 9 gets palette entry 1. indexOf compares with
                // equals, so equal items share the color of the first one.
                rr.getHelper().setBackgroundColorNormal(mContext.getResources().getColor(StaticUtil.PICMIXBG.get(mEntity.items.indexOf(item) % 8)));

                helper.getConvertView().setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        StatisticsUtils.getInstance().addItem(item.getId());
                        // The badge is cleared only when the jump returns 0 and the item's
                        // subscript is 1. In that case the id is marked as clicked, the code is
                        // reset to 0 and a change is notified at position. Every other badge stays
                        // after a tap.
                        int intentResult = Utils.jumpIntent(mContext, item.getDirect(), item.getNeed_login());
                        if (intentResult == 0 && item.getSubscript() == 1) {
                            Utils.setNewClicked(item.getId());
                            item.setSubscript(0);
                            notifyItemChanged(position);
                        }

                        // The module code 210 matches getItemViewType. The index reported is the
                        // cell's own adapter position.
                        UmengAnalyticsUtils.umengModuleClick(210, 0, helper.getAdapterPosition(), item.id);

                    }
                });
            }
        };
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The whole module is one row of the outer list, and every item lives inside the nested
        // grid.
        return 1;
    }

    public int getItemLayoutId() {
        return R.layout.item_info_flow_picture_mix_grid_item;
    }


    @Override
    public int getItemViewType(int position) {
        return 210;
    }

    /**
     * The item decoration is added once, when the holder is created. Adding it on each bind would
     * pile up extra spacing on reused views.
     */
    public static class MyViewHolder extends BaseView {

        RecyclerView recyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new InfoFlowPicMixItemDecoration());
        }
    }
}
