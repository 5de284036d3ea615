/*
 * Renders a single-row image carousel module from an InfoFlowBigPicBannerEntity. Each bind first
 * fills the shared header view from the entity's title and description fields. It then picks one
 * of two layouts and bind routines by currentType: a classic pager with an indicator, or a newer
 * style with a per-page "n/total" counter and an optional overlay. Both routines size the content
 * area by entity.style, feed entity.items to a BannerViewPager tied to the host activity's
 * lifecycle, and attach a click handler per page. The handler records the item, navigates through
 * Utils.jumpIntent and reports the module click.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.pelmevex.app70702.util.StatisticsUtils;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qfui.banner.callback.PageHelperListener;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.DeviceUtils;

/**
 * 信息流中大图轮播
 */
public class InfoFlowBigPicBannerAdapter extends QfModuleAdapter<InfoFlowBigPicBannerEntity, BaseView> {

    private Context mContext;

    /**
     * 0:经典,其他:创新
     */
    private int currentType = 1;

    private InfoFlowBigPicBannerEntity mEntity;

    public InfoFlowBigPicBannerAdapter(Context context, InfoFlowBigPicBannerEntity entity) {
        this.mContext = context;
        this.mEntity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new helper is returned on each call, unlike adapters that cache one in a field.
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (currentType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_big_pic_banner_classic, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_big_pic_banner, parent, false);
        }
        BaseView holder = new BaseView(view);
        return holder;
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int offsetTotal) {
        /**公共部分*/
        ClassicModuleTopView topView = holder.getView(R.id.top);
        // The header config is rebuilt on every bind, so changes to the entity's title or
        // description fields show up the next time the row is bound.
        topView.setConfig(new ModuleTopConfig.Builder()
                .title(mEntity.title)
                .show_title(mEntity.show_title)
                .desc_status(mEntity.desc_status)
                .desc_content(mEntity.desc_content)
                .desc_direct(mEntity.desc_direct)
                .build());

        if (currentType == 0) {
            bindDataToViewForClassic(holder);
        } else {
            bindDataToViewForNew(holder);
        }

    }

    /**
     * 绑定数据到View上--经典模式
     *
     * @param holder
     */
    private void bindDataToViewForClassic(BaseView holder) {
        BannerViewPager bannerViewPager = holder.getView(R.id.mz_banner_view_pager);
        NormalIndicator indicator = holder.getView(R.id.mz_indicator);
        TextView tvNumber = holder.getView(R.id.tv_number);
        RelativeLayout rlContent = holder.getView(R.id.rl_content);
        // The cast requires rl_content's parent in the classic layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlContent.getLayoutParams();
        // The height follows the screen width. For example, with a width of 1080 px, style 1 gives
        // 1080 / 1.33 + 15 ≈ 827 px. A style other than 1, 2 or 3 keeps the height from the layout
        // XML.
        if (1 == mEntity.style) {
            //4:3
            layoutParams.height = (int) (DeviceUtils.getScreenWidth((Activity) mContext) / 1.33 + 15);
        } else if (2 == mEntity.style) {
            //16:9
            layoutParams.height = (int) (DeviceUtils.getScreenWidth((Activity) mContext) / 1.73 + 15);
        } else if (3 == mEntity.style) {
            //21:9
            layoutParams.height = (int) (DeviceUtils.getScreenWidth((Activity) mContext) / 2.37 + 15);
        }
        rlContent.setLayoutParams(layoutParams);

        // The 5 dp page gap and the offscreen limit of 5 are applied again on every bind, since
        // the pager may be reused.
        bannerViewPager.setPageMargin(DeviceUtils.dp2px(mContext, 5));
        bannerViewPager.setOffscreenPageLimit(5);
        // mContext must be a BaseActivity here, and an Activity for getScreenWidth, or the cast
        // throws ClassCastException; the activity's lifecycle is passed to the pager.
        bannerViewPager.setPageData(((BaseActivity) mContext).getLifecycle(), mEntity.items, R.layout.big_pic_banner_item_classic, new PageHelperListener<InfoFlowBigPicBannerEntity.ItemsBean>() {
            @Override
            public void getItemView(View view, final InfoFlowBigPicBannerEntity.ItemsBean item, int position) {
                SimpleDraweeView ivCover = view.findViewById(R.id.simpleDraweeView);
                // Concatenating with "" turns a null icon into the text "null" instead of passing
                // null to the loader.
                ImageLoader.load(ivCover, item.icon + "");
                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText(item.title);
                ivCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On click, the item id is recorded first, then the app navigates to
                        // item.direct (honouring need_login), then the click is reported with the
                        // module code 2103 and the row position.
                        StatisticsUtils.getInstance().addItem(item.id);
                        Utils.jumpIntent(mContext, item.direct, item.need_login);
                        UmengAnalyticsUtils.umengModuleClick(2103, 0, holder.getAdapterPosition(), 0);
                    }
                });
            }
        })
                .setIndicator(indicator)
                .startAnim();
    }

    /**
     * 绑定数据到View上--大图创新示例
     *
     * @param holder
     */
    private void bindDataToViewForNew(BaseView holder) {
        BannerViewPager bannerViewPager = holder.getView(R.id.mz_banner_view_pager);
        RelativeLayout rlContent = holder.getView(R.id.rl_content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlContent.getLayoutParams();
        // In this style the heights are fixed dp values (267, 207 or 153) rather than scaled to
        // the screen width, and any other style keeps the XML height.
        if (1 == mEntity.style) {
            //4:3
            layoutParams.height = DeviceUtils.dp2px(mContext, 267);
        } else if (2 == mEntity.style) {
            //16:9
            layoutParams.height = DeviceUtils.dp2px(mContext, 207);
        } else if (3 == mEntity.style) {
            //21:9
            layoutParams.height = DeviceUtils.dp2px(mContext, 153);
        }
        rlContent.setLayoutParams(layoutParams);

        bannerViewPager.setPageMargin(DeviceUtils.dp2px(mContext, 5));
        bannerViewPager.setOffscreenPageLimit(5);
        // No indicator is attached in this style; the page counter text takes its place.
        bannerViewPager.setPageData(((BaseActivity) mContext).getLifecycle(), mEntity.items, R.layout.big_pic_banner_item, (view, item, position) -> {
            SimpleDraweeView ivCover = view.findViewById(R.id.simpleDraweeView);
            ImageLoader.load(ivCover, item.icon + "");

            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvNumber = view.findViewById(R.id.tv_number);
            View viewShowLayer = view.findViewById(R.id.view_show_layer);
            // Only the value 1 shows the overlay; any other value hides it and frees its space
            // with GONE.
            if (mEntity.show_layer == 1) {
                viewShowLayer.setVisibility(View.VISIBLE);
            } else {
                viewShowLayer.setVisibility(View.GONE);
            }
            RelativeLayout.LayoutParams numberParams = (RelativeLayout.LayoutParams) tvNumber.getLayoutParams();
            tvTitle.setText(item.title);
            // The vertical title padding and the counter's bottom margin go down together as the
            // aspect ratio gets wider (18, 13 and 6–10 dp). The right padding stays at 74 dp in
            // all three cases.
            if (1 == mEntity.style) {
                //4:3
                numberParams.bottomMargin = DeviceUtils.dp2px(mContext, 18);
                tvTitle.setPadding(DeviceUtils.dp2px(mContext, 14), DeviceUtils.dp2px(mContext, 18), DeviceUtils.dp2px(mContext, 74), DeviceUtils.dp2px(mContext, 18));
            } else if (2 == mEntity.style) {
                //16:9
                numberParams.bottomMargin = DeviceUtils.dp2px(mContext, 13);
                tvTitle.setPadding(DeviceUtils.dp2px(mContext, 14), DeviceUtils.dp2px(mContext, 13), DeviceUtils.dp2px(mContext, 74), DeviceUtils.dp2px(mContext, 13));
            } else if (3 == mEntity.style) {
                //21:9
                numberParams.bottomMargin = DeviceUtils.dp2px(mContext, 10);
                tvTitle.setPadding(DeviceUtils.dp2px(mContext, 14), DeviceUtils.dp2px(mContext, 6), DeviceUtils.dp2px(mContext, 74), DeviceUtils.dp2px(mContext, 6));
            }
            // The counter is 1-based. For example, page position 0 of 5 items shows "1/5".
            tvNumber.setText((position + 1) + "/" + mEntity.items.size());
            ivCover.setOnClickListener(v -> {
                StatisticsUtils.getInstance().addItem(item.id);
                Utils.jumpIntent(mContext, item.direct, item.need_login);
                // getAdapterPosition is read when the click happens, so it returns
                // RecyclerView.NO_POSITION (-1) if the holder is no longer attached to a position.
                UmengAnalyticsUtils.umengModuleClick(2103, 0, holder.getAdapterPosition(), 0);
            });
        }).startAnim();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 2103; the same number is passed as the module code in the click reports
        // above.
        return 2103;
    }

    @Override
    public InfoFlowBigPicBannerEntity getBindData() {
        return mEntity;
    }
}
