/*
 * Builds a scrolling notice module: a clickable title image, a classic header, and an AutoTextView
 * that cycles through one inflated row per entity item. Each bind clears the views list, inflates
 * item_view for each item with its title, corner badge and click handler, and then hands the list
 * to the AutoTextView. Every tap, on the image or on a row, first goes through isFastDoubleClick.
 * That check shares one timestamp, so a tap within a second of any earlier tap in this module is
 * ignored. An exception thrown during binding is caught and printed, and the rest of the bind is
 * skipped.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowRollNoticeEntity;
import com.pelmevex.app70702.util.StatisticsUtils;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.pelmevex.app70702.wedgit.AutoTextView;
import com.pelmevex.app70702.wedgit.CustomSubscript;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:单条数据上下滚动
 */
public class InfoFlowRollNoticeAdapter extends QfModuleAdapter<InfoFlowRollNoticeEntity, InfoFlowRollNoticeAdapter.MainViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private InfoFlowRollNoticeEntity data;
    private LayoutInflater mLayoutInflater;

    public InfoFlowRollNoticeAdapter(Context mContext, InfoFlowRollNoticeEntity data) {
        this.mContext = mContext;
        mLayoutHelper = new LinearLayoutHelper();
        this.data = data;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_roll_notice, parent, false));
    }

    @Override
    public InfoFlowRollNoticeEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int offsetTotal) {
        // The try covers the whole bind. For example, if getItems returns null, the size call
        // throws, the catch prints the error and setViews is never reached.
        try {

            // With an empty icon no image request is made. Otherwise the icon is loaded resized to
            // 100 by 50.
            if (!StringUtils.isEmpty(data.getIcon())) {
                ImageLoader.loadResize(holder.sdv_image_title, "" + data.getIcon(), 100, 50);
            }

            holder.sdv_image_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isFastDoubleClick()) {
                        return;
                    }
                    // The title image passes 0 as the login argument, while each row passes its
                    // own item's need_login.
                    Utils.jumpIntent(mContext, data.getDirect(), 0);
                }
            });

            ModuleTopConfig config = new ModuleTopConfig.Builder().title(data.title).show_title(data.show_title).
                    desc_status(data.desc_status).desc_content(data.desc_content).desc_direct(data.direct).build();
            holder.clTop.setConfig(config);


            // The list is cleared first so that repeated binds do not append rows to those from
            // earlier binds; the same list object is reused every time.
            views.clear();
            final List<InfoFlowRollNoticeEntity.DataEntity> headAds = data.getItems();
            for (int i = 0; i < headAds.size(); i++) {
                // Inflating with a null root means the layout_ attributes on item_view's top-level
                // view are not turned into layout params at inflate time.
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view, null);
                TextView tv = linearLayout.findViewById(R.id.tv_title1);
                CustomSubscript imageView = linearLayout.findViewById(R.id.cs_subscript);
                // Each row's listener captures its own item through this final local.
                final InfoFlowRollNoticeEntity.DataEntity ad = headAds.get(i);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isFastDoubleClick()) {
                            return;
                        }
                        Utils.jumpIntent(mContext, ad.getDirect(), ad.getNeed_login());
                        // A "new" dot or a text badge is cleared after the jump whatever the
                        // jump returned. notifyItemChanged rebinds the module, which rebuilds all
                        // rows.
                        if (ad.getSubscript() == 1 || ad.getSubscript() == 4) {
                            ad.setSubscript(0);
                            Utils.setNewClicked(ad.getId());
                            notifyItemChanged(position);
                        }

                        StatisticsUtils.getInstance().addItem(ad.getId());

                        // Every row reports the bind's offsetTotal rather than its own index,
                        // together with module code 206, which matches getItemViewType.
                        UmengAnalyticsUtils.umengModuleClick(206, 0, offsetTotal, ad.getId());
                    }
                });

                // Text size and color are set on the badge's text view for every row before the
                // switch, whichever case is taken.
                int subscript = ad.getSubscript();
                TextView subscriptTv = imageView.getTvSubscript();
                subscriptTv.setTextSize(14f);
                subscriptTv.setTextColor(mContext.getResources().getColor(R.color.color_fd3b4a));
                //0 无角标 1新小圆点 2最热小圆点 3图片 4文字
                switch (subscript) {
                    case 0:
                        imageView.setVisibility(View.GONE);
                        break;
                    case 1:
                        imageView.setVisibility(View.VISIBLE);
                        imageView.loadSelf(4, 0, "最新", 0, 0);
                        break;
                    case 2:
                        imageView.setVisibility(View.VISIBLE);
                        imageView.loadSelf(4, 0, "最热", 0, 0);
                        break;
                    case 3:
                        imageView.setVisibility(View.VISIBLE);
                        imageView.loadSelf(3, 0, ad.subscript_icon, 15, 12);
                        break;
                    case 4:
                        // Code 4 rows also check the clicked record, so an id already stored
                        // through setNewClicked hides its badge even when its code is still 4.
                        if (Utils.isNewClicked(ad.getId())) {
                            imageView.setVisibility(View.GONE);
                        } else {
                            imageView.setVisibility(View.VISIBLE);
                            imageView.loadSelf(4, 0, ad.subscript_content, 0, 0);
                        }
                        break;
                    default:
                        imageView.setVisibility(View.GONE);
                        break;

                }
                tv.setText(ad.getTitle());

                views.add(linearLayout);
            }
            holder.tv_content.setViews(views);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the title image and every row of this module. Because it starts at 0, the first
     * tap is never filtered.
     */
    long lastClickTime = 0;

    /**
     * 防止立即多次点击
     */
    public boolean isFastDoubleClick() {
        // The timestamp updates even for filtered taps. Tapping every 800 ms therefore blocks
        // every tap after the first, since no gap ever exceeds 1000. A tap exactly 1000 ms later
        // is also blocked, because the test uses <=.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 1000) {
            return true;   // 短于1秒
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        // The module is one row in the outer list; the rotating notices live inside the
        // AutoTextView.
        return 1;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_root;
        AutoTextView tv_content;
        SimpleDraweeView sdv_image_title;
        ClassicModuleTopView clTop;

        public MainViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_content = itemView.findViewById(R.id.tv_content);
            sdv_image_title = itemView.findViewById(R.id.sdv_image_title);
            clTop = itemView.findViewById(R.id.top);


        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

    /**
     * The list belongs to the adapter, not the holder, so every holder this adapter binds fills
     * and hands over the same list.
     */
    private List<View> views = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        return 206;
    }
}
