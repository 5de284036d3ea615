/*
 * Shows a countdown module, either a header with a countdown or a bare countdown when the title is
 * hidden, above a two-column grid of items, all in one row of the delegate list. show_title is
 * checked separately in getItemViewType, onCreateViewHolder and onQfBindViewHolder, so the view
 * ids read at bind must exist in the layout chosen at creation. end_time is in seconds and is
 * scaled to milliseconds to compare with the clock. When the time has already passed, or when the
 * countdown completes, the adapter hands itself to the CountDownFinishListener so the owner can
 * react. Each item click records a statistic, navigates, and clears a subscript of 1.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.CountDownModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app70702.util.StatisticsUtils;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.pelmevex.app70702.wedgit.divider.BottomGridDivider;
import com.pelmevex.app70702.wedgit.divider.CountDownItemDecoration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrofen.qfui.countdown.EasyCountDownTextureView;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.cyrofen.qfui.rlayout.RTextView;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.DeviceUtils;
import com.wangjing.utilslibrary.IntegerUtils;

public class InfoFlowCountDownAdapter extends QfModuleAdapter<InfoFlowCountDownEntity, BaseView> {

    /**
     * Called directly without a null check, so a listener must be supplied.
     */
    CountDownFinishListener countDownFinishListener;
    private Context mContext;
    private InfoFlowCountDownEntity mEntity;

    public InfoFlowCountDownAdapter(Context context, InfoFlowCountDownEntity featureObj,
                                    CountDownFinishListener countDownFinishListener) {
        this.mContext = context;
        this.mEntity = featureObj;
        this.countDownFinishListener = countDownFinishListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Each layout variant gets its own view type, so a holder inflated for one variant is
        // never recycled into the other.
        if (mEntity.show_title == 0) {
            return 1035;
        }
        return 1034;
    }


    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mEntity.show_title == 0) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_count_down_no_title, parent, false);
            return new BaseView(inflate);
        } else {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_count_down, parent, false);
            return new BaseView(inflate);
        }
    }


    @Override
    public void onQfBindViewHolder(final BaseView holder, final int position, final int totalCount) {
        EasyCountDownTextureView easyCountDownTextureView;
        // Without a title the countdown view sits directly in the layout; otherwise it is taken
        // from the header after the header is configured.
        if (mEntity.show_title == 0) {
            easyCountDownTextureView = holder.getView(R.id.count_down);
        } else {
            CountDownModuleTopView topLayout = holder.getView(R.id.top);
            topLayout.setConfig(new ModuleTopConfig.Builder()
                    .title(mEntity.title)
                    .show_title(mEntity.show_title)
                    .desc_status(mEntity.desc_status)
                    .desc_content(mEntity.desc_content)
                    .desc_direct(mEntity.desc_direct)
                    .build());
            easyCountDownTextureView = topLayout.getEasyCountDownTextureView();
        }


        // Example: end_time 1,700,000 becomes 1,700,000,000 ms; if currentTimeMillis is at or past
        // that, the view is hidden and the listener fires right away, during the bind itself.
        if ((mEntity.end_time * 1000L - System.currentTimeMillis()) <= 0) {
            easyCountDownTextureView.setVisibility(View.GONE);
            countDownFinishListener.finish(InfoFlowCountDownAdapter.this);
        } else {
            easyCountDownTextureView.setVisibility(View.VISIBLE);
            // Remaining time in milliseconds, computed again from the clock. For example, 90,000
            // ms left shows a 90-second countdown.
            easyCountDownTextureView.setTime(mEntity.end_time * 1000L - System.currentTimeMillis());
            // Setting the listener on every bind replaces the earlier one, so only the latest
            // bind's completion callback reaches the finish listener.
            easyCountDownTextureView.setEasyCountDownListener(new EasyCountDownTextureView.EasyCountDownListener() {
                @Override
                public void onCountDownStart() {
                    easyCountDownTextureView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onCountDownTimeError() {

                }

                @Override
                public void onCountDownCompleted() {
                    countDownFinishListener.finish(InfoFlowCountDownAdapter.this);
                }

                @Override
                public void onCountDownStop(long leftTime) {

                }
            });
        }

        final RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Removes decorations left from an earlier bind of this holder, since each bind below adds
        // one.
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        // Both branches use two columns. The no-title variant uses its own decoration and item
        // layout, while the titled one uses a bottom grid divider built with 15dp converted to
        // pixels.
        if (mEntity.show_title == 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.addItemDecoration(new CountDownItemDecoration());
            recyclerView.setAdapter(new BaseQuickAdapter<InfoFlowCountDownEntity.ItemsBean, BaseViewHolder>(R.layout.item_info_flow_count_down_item_with_no_title, mEntity.items) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, InfoFlowCountDownEntity.ItemsBean itemsBean) {
                    bindDataToView(baseViewHolder, itemsBean, totalCount);
                }
            });
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.addItemDecoration(new BottomGridDivider(Color.parseColor("#ffffff"),
                    DeviceUtils.dp2px(mContext, 15), 0, 0, 2));
            recyclerView.setAdapter(new BaseQuickAdapter<InfoFlowCountDownEntity.ItemsBean, BaseViewHolder>(R.layout.item_info_flow_count_down_item, mEntity.items) {
                @Override
                protected void convert(BaseViewHolder baseViewHolder, InfoFlowCountDownEntity.ItemsBean itemsBean) {
                    bindDataToView(baseViewHolder, itemsBean, totalCount);
                }
            });
        }
    }

    /**
     * Fills one grid cell with its title, icon and subscript badge and wires its click. The
     * position argument feeds only notifyItemChanged and the analytics call.
     */
    private void bindDataToView(BaseViewHolder holder, final InfoFlowCountDownEntity.ItemsBean item, final int position) {
        holder.setText(R.id.tv_title, item.title);
        // String concatenation turns a null icon into the text "null" rather than passing null to
        // the loader.
        ImageLoader.load((SimpleDraweeView) holder.getView(R.id.simpleDraweeView), "" + item.icon);
        RTextView iv_type_number = holder.getView(R.id.iv_type_number);
        SimpleDraweeView iv_type = holder.getView(R.id.iv_type);
        // subscript picks the badge: 0 shows none, 1 and 2 show bundled images, 3 loads
        // subscript_icon remotely, 4 shows subscript_content as text through countJudge, and any
        // other value hides both views.
        if (item.subscript == 0) {
            iv_type.setVisibility(View.GONE);
            iv_type_number.setVisibility(View.GONE);
        } else if (item.subscript == 1) {
            iv_type.setVisibility(View.VISIBLE);
            iv_type_number.setVisibility(View.GONE);
            iv_type.setImageResource(R.mipmap.new_green_icon);

        } else if (item.subscript == 2) {
            iv_type.setVisibility(View.VISIBLE);
            iv_type_number.setVisibility(View.GONE);
            iv_type.setImageResource(R.mipmap.hot_red_icon);

        } else if (item.subscript == 3) {
            iv_type.setVisibility(View.VISIBLE);
            iv_type_number.setVisibility(View.GONE);
            ImageLoader.load(iv_type, "" + item.subscript_icon);
        } else if (item.subscript == 4) {
            iv_type.setVisibility(View.GONE);
            iv_type_number.setVisibility(View.VISIBLE);
            iv_type_number.setText(IntegerUtils.INSTANCE.countJudge(item.subscript_content));
        } else {
            iv_type.setVisibility(View.GONE);
            iv_type_number.setVisibility(View.GONE);
        }
        // Set on every bind, replacing the earlier listener on a recycled cell.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击条目埋点
                StatisticsUtils.getInstance().addItem(item.id);
                //进行跳转
                Utils.jumpIntent(mContext, item.direct, item.need_login);
                // A subscript of 1 is cleared on the item itself, then notifyItemChanged on this
                // outer adapter rebinds the module so the badge disappears.
                if (item.subscript == 1) {
                    item.subscript = 0;
                    notifyItemChanged(position);
                }
                UmengAnalyticsUtils.umengModuleClick(2104, 0, position, 0);
            }
        });
    }

    @Override
    public InfoFlowCountDownEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Receives the adapter whose countdown has ended, typed as a delegate adapter so the owner can
     * handle it among its other adapters.
     */
    public interface CountDownFinishListener {
        void finish(DelegateAdapter.Adapter adapter);
    }
}
