/*
 * Shows a picture-mix module: a header and up to three picture entries, each with a title, a
 * description, an image, an optional corner badge and a click action. The entity's style picks one
 * of two layouts, and getItemViewType returns a matching type per style, so a holder inflated for
 * one layout is only rebound as that layout. Binding first clears the slots that have no item,
 * then fills one slot per item and sets each click handler. A click opens the item's target,
 * records statistics, and may clear a "new" badge by editing the item and rebinding this row.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app70702.util.StatisticsUtils;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.pelmevex.app70702.wedgit.CustomSubscript;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.FastClickUtils;
import com.wangjing.utilslibrary.image.TintUtil;

import java.util.List;

public class InfoFlowPictureMixAdapter extends QfModuleAdapter<InfoFlowPictureMixEntity, InfoFlowPictureMixAdapter.MainViewHolder> {

    /**
     * Built once in the constructor and returned on every onCreateLayoutHelper call.
     */
    private LayoutHelper mLayoutHelper;
    private Context mContext;
    private InfoFlowPictureMixEntity data;
    private LayoutInflater mLayoutInflater;

    /**
     * Set to 1 in the constructor, so the module takes exactly one row of the feed.
     */
    private int mCount = 0;

    public InfoFlowPictureMixAdapter(Context context, InfoFlowPictureMixEntity data) {
        mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        mCount = 1;
        this.data = data;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Style 1 uses the left layout; every other style value uses the right layout.
        if (data.getStyle() == 1) {
            return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_picture_mix_left, parent, false));
        } else {
            return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_picture_mix_right, parent, false));
        }
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, final int position, final int offsetTotal) {
        if (data != null) {
            holder.clTopicTop.setConfig(new ModuleTopConfig.Builder()
                    .title(data.getTitle())
                    .desc_status(data.desc_status)
                    .desc_content(data.desc_content)
                    .desc_direct(data.desc_direct)
                    .show_title(data.show_title)
                    .build());
            // The divider line under the header is shown only when the title is shown.
            if (data.getShow_title() == 1) {
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.line.setVisibility(View.GONE);
            }
            List<InfoFlowPictureMixEntity.ItemsBean> items = data.getItems();
            // With a null list no slot is filled; with more than three items only three count. For
            // example, with 2 items slot 2 is cleared; with 5 items no slot is cleared.
            int shownCount = items == null ? 0 : Math.min(items.size(), 3);
            for (int i = shownCount; i < 3; i++) {
                holder.tvShowTitle[i].setText("");
                holder.tvDesc[i].setText("");
                // Clearing the image and listener keeps a reused holder from showing or acting on
                // an item from an earlier bind.
                holder.smvImage[i].setImageURI((String) null);
                holder.clGoods[i].setOnClickListener(null);
                holder.customSubscripts[i].setVisibility(View.GONE);
                holder.ivSubscript[i].setVisibility(View.GONE);
            }
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    // The holder has exactly three slots, so items beyond the third are ignored.
                    // With fewer than three items, the spare slots are cleared above.
                    if (i > 2) {
                        break;
                    }
                    final InfoFlowPictureMixEntity.ItemsBean item = items.get(i);
                    holder.tvShowTitle[i].setText(item.getTitle());
                    holder.tvDesc[i].setText(item.getDesc());
                    // The icon is joined to an empty string, so a null icon becomes the text
                    // "null" rather than a null argument.
                    ImageLoader.loadGifResize(holder.smvImage[i], "" + item.getIcon());
                    holder.clGoods[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Repeated taps in quick succession are dropped before any jump or
                            // tracking happens.
                            if (FastClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            // The badge is cleared only when jumpIntent returns 0 and the badge is
                            // type 1. Setting the subscript to 0 and notifying this position makes
                            // the rebind fall into the default case below, which hides both badge
                            // views.
                            if (Utils.jumpIntent(mContext, item.getDirect(), item.getNeed_login()) == 0) {
                                if (item.getSubscript() == 1) {
                                    Utils.setNewClicked(item.getId());
                                    item.setSubscript(0);
                                    notifyItemChanged(position);
                                }
                            }
                            // Statistics are recorded for every click that passes the fast-click
                            // check, whether or not the jump returned 0.
                            StatisticsUtils.getInstance().addItem(item.getId());
                            // The tracking id follows the same style split as getItemViewType:
                            // 1015 for style 1, 1016 otherwise.
                            if (InfoFlowPictureMixAdapter.this.data.getStyle() == 1){
                                UmengAnalyticsUtils.umengModuleClick(1015,0,offsetTotal, item.getId());
                            }else{
                                UmengAnalyticsUtils.umengModuleClick(1016,0,offsetTotal, item.getId());
                            }
                        }
                    });

                    // The tinted background is built for every item but is only applied in case 4.
                    Drawable mDrawable = mContext.getDrawable(R.mipmap.new_green_rect_empty_icon);
                    mDrawable = TintUtil.getTintDrawable(mDrawable, Color.parseColor("#fd3b4a"));
                    // Subscript 1 shows a plain image badge; 2 and 3 use the custom badge with a
                    // local or a remote icon; 4 shows the item's text on the tinted background.
                    // Each case sets both badge views so a reused holder shows only one.
                    switch (item.getSubscript()) {
                        case 1:
                            holder.customSubscripts[i].setVisibility(View.GONE);
                            holder.ivSubscript[i].setVisibility(View.VISIBLE);
                            holder.ivSubscript[i].setImageResource(R.mipmap.icon_new_pic);
                            break;
                        case 2:
                            holder.customSubscripts[i].setVisibility(View.VISIBLE);
                            holder.ivSubscript[i].setVisibility(View.GONE);
                            holder.customSubscripts[i].loadSelf(1, R.mipmap.icon_hot_pic, null, 32, 32);
                            break;
                        case 3:
                            holder.customSubscripts[i].setVisibility(View.VISIBLE);
                            holder.ivSubscript[i].setVisibility(View.GONE);
                            holder.customSubscripts[i].loadSelf(3, 0, item.subscript_icon, 32, 32);
                            break;
                        case 4:
                            holder.customSubscripts[i].setVisibility(View.VISIBLE);
                            holder.ivSubscript[i].setVisibility(View.GONE);
                            holder.customSubscripts[i].getTvSubscript().setBackground(mDrawable);
                            holder.customSubscripts[i].getTvSubscript().setTextSize(12);
                            holder.customSubscripts[i].loadSelf(4, 0, item.subscript_content, 21, 24);
                            break;
                        default:
                            holder.customSubscripts[i].setVisibility(View.GONE);
                            holder.ivSubscript[i].setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public InfoFlowPictureMixEntity getBindData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Two view types keep the two layouts apart in the recycler's view cache.
        if (data.getStyle() == 1) {
            return 1015;
        } else {
            return 1016;
        }
    }

    /**
     * Replaces the entity only; the views show it on the next bind, and the layout choice is made
     * again for any new holder created after this.
     */
    public void setData(InfoFlowPictureMixEntity data) {
        this.data = data;
    }

    /**
     * Holds three fixed slots, one per entry, in parallel arrays so index i of each array belongs
     * to the same entry.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {

        ClassicModuleTopView clTopicTop;
        View viewTop;
        ImageView ivRight;
        TextView tvTitle;
        View line;

        TextView[] tvShowTitle = new TextView[3];
        TextView[] tvDesc = new TextView[3];
        SimpleDraweeView[] smvImage = new SimpleDraweeView[3];
        ConstraintLayout[] clGoods = new ConstraintLayout[3];
        ImageView[] ivSubscript = new ImageView[3];
        CustomSubscript[] customSubscripts = new CustomSubscript[3];

        public MainViewHolder(View view) {
            super(view);
            clTopicTop = view.findViewById(R.id.top);
            line = view.findViewById(R.id.line);
            tvShowTitle[0] = view.findViewById(R.id.tv_title1);
            tvDesc[0] = view.findViewById(R.id.tv_desc1);
            smvImage[0] = view.findViewById(R.id.smv_image1);
            clGoods[0] = view.findViewById(R.id.cl_goods1);
            ivSubscript[0] = view.findViewById(R.id.iv_subscript1);
            customSubscripts[0] = view.findViewById(R.id.cs_subscript11);

            tvShowTitle[1] = view.findViewById(R.id.tv_title2);
            tvDesc[1] = view.findViewById(R.id.tv_desc2);
            smvImage[1] = view.findViewById(R.id.smv_image2);
            clGoods[1] = view.findViewById(R.id.cl_goods2);
            ivSubscript[1] = view.findViewById(R.id.iv_subscript2);
            customSubscripts[1] = view.findViewById(R.id.cs_subscript12);

            tvShowTitle[2] = view.findViewById(R.id.tv_title3);
            tvDesc[2] = view.findViewById(R.id.tv_desc3);
            smvImage[2] = view.findViewById(R.id.smv_image3);
            clGoods[2] = view.findViewById(R.id.cl_goods3);
            ivSubscript[2] = view.findViewById(R.id.iv_subscript3);
            customSubscripts[2] = view.findViewById(R.id.cs_subscript13);
        }


        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }
}
