/*
 * Shows one feed row with a module header and a horizontal strip of short-video cards, all taken
 * from the single entity passed to the constructor. onCreateViewHolder inflates the row, and
 * onQfBindViewHolder fills the header from the entity's title and description fields. It then
 * gives the inner RecyclerView a new horizontal layout manager and a new anonymous list adapter
 * over mEntity.items. Each card shows a like count, emoji-rendered text and an optional cover. The
 * last card becomes a "more" tile that opens the module's own target instead of the item's.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.pelmevex.app70702.util.MatcherStringUtils;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import listener.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.StringUtils;

import java.util.Random;

/**
 * desc   :短视频模块
 */

public class InfoFlowHotVideoAdapter extends QfModuleAdapter<InfoFlowHotVideoEntity, BaseView> {
    private Context mContext;
    private InfoFlowHotVideoEntity mEntity;
    private int currentType = 0;

    public InfoFlowHotVideoAdapter(Context context, InfoFlowHotVideoEntity entity) {
        this.mContext = context;
        this.mEntity = entity;
        random = new Random();
    }

    @Override
    public int getItemViewType(int viewType) {
        // The argument is ignored and the constant 219 is returned; the same number is sent as the
        // module id in the click analytics below.
        return 219;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_hot_video, parent, false);
        return new BaseView(view);
    }

    @Override
    public void onQfBindViewHolder(final BaseView holder, int position, final int offsetTotal) {
        ClassicModuleTopView topView = holder.getView(R.id.top);
        topView.setConfig(new ModuleTopConfig.Builder()
                .title(mEntity.title)
                .show_title(mEntity.show_title)
                .desc_status(mEntity.desc_status)
                .desc_content(mEntity.desc_content)
                .desc_direct(mEntity.direct)
                .build());
        // A new layout manager and adapter are set on every bind, so the horizontal strip is
        // rebuilt from mEntity.items each time this row is bound.
        RecyclerView listView = holder.getView(R.id.recyclerView);
        listView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        listView.setAdapter(new BaseQuickAdapter<InfoFlowHotVideoEntity.ItemsBean, BaseViewHolder>(R.layout.item_info_flow_hot_video_item, mEntity.items) {
            @Override
            protected void convert(BaseViewHolder holder, final InfoFlowHotVideoEntity.ItemsBean item) {
                // Appending "" turns the numeric like count into a string before it is set as
                // text.
                holder.setText(R.id.rv_dian_zan, item.like_num+"");
                TextView content = holder.getView(R.id.content);
                content.setText(MatcherStringUtils.getWeiboEmoji(mContext, content, item.content));
                // An empty cover hides the image. The else branch sets it visible again because
                // recycled card holders may still be hidden from an earlier bind.
                if (StringUtils.isEmpty(item.cover)){
                    holder.getView(R.id.simpleDraweeView).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.simpleDraweeView).setVisibility(View.VISIBLE);
                    ImageLoader.load((SimpleDraweeView) holder.getView(R.id.simpleDraweeView),item.cover+"");
                }

                holder.getConvertView().setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // The card whose index equals size-1 is the "more" tile, so with 5 items
                        // index 4 opens mEntity.direct. Indices 0 to 3 open their own item.direct.
                        if (mData.indexOf(item) == mData.size()-1){
                            Utils.jumpIntent(mContext, mEntity.direct, 0);
                        }else{
                            Utils.jumpIntent(mContext, item.direct, 0);
                        }
                        // The click is logged with module type 219, a fixed 0, this row's
                        // offsetTotal and the card's sid.
                        UmengAnalyticsUtils.umengModuleClick(219, 0, offsetTotal,
                                item.sid);
                    }
                });
                // Both branches set all four views, so a recycled holder never keeps the "more"
                // overlay or hidden text from another position.
                if (mData.indexOf(item) == mData.size()-1){
                    holder.setVisible(R.id.rl_more, true);
                    holder.setVisible(R.id.rv_dian_zan, false);
                    holder.setVisible(R.id.content, false);
                    holder.getView(R.id.v_zhe_zhao).setVisibility(View.VISIBLE);
                }else{
                    holder.setVisible(R.id.rl_more, false);
                    holder.setVisible(R.id.rv_dian_zan, true);
                    holder.setVisible(R.id.content, true);
                    holder.getView(R.id.v_zhe_zhao).setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public InfoFlowHotVideoEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // The module always contributes exactly one row; the cards are items of the inner list,
        // not rows of the outer one.
        return 1;
    }
    private Random random;
}
