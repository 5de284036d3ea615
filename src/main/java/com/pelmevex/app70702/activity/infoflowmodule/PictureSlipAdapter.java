/*
 * Binds a list of picture tiles, each with an image, a title, an optional colored cover and a
 * corner badge, into a RecyclerView. setData replaces the items and records whether covers are
 * hidden and which module the list belongs to. setmImageStyle picks one of three tile sizes, and
 * both calls rebind every row. onBindViewHolder fills the views, hands the image, its placeholder
 * and the sizing to loadImage, and picks the badge from the item's subscript code. A click opens
 * the item's target, clears a one-time badge by remembering the id and rebinding that row, then
 * records the click for statistics.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.pelmevex.app70702.util.StaticUtil;
import com.pelmevex.app70702.util.StatisticsUtils;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.DeviceUtils;
import com.wangjing.utilslibrary.FastClickUtils;
import com.wangjing.utilslibrary.IntegerUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureSlipAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<InfoFlowPictureSlipEntity.ItemsBean> infos;
    private LayoutInflater mLayoutInflater;
    /**
     * Position of the enclosing module, set by setData and used only as an argument of the click
     * analytics call.
     */
    private int modulePosition;//分区位置

    /**
     * When true, the cover overlay is hidden and placeholders use a flat color resource instead of
     * the per-position color drawables; it changes only through setData.
     */
    private boolean closeTopicsCover = false;

    /**
     * Starts with an empty list that setData later refills in place; the inflater is built once
     * from the given context and reused for every row.
     */
    public PictureSlipAdapter(Context context) {
        mContext = context;
        infos = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_picture_slip_item, parent, false));
    }

    /**
     * Assumes position is a valid index into infos; because holders are reused, each view that
     * differs between items is set again here.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        final InfoFlowPictureSlipEntity.ItemsBean info = infos.get(position);
        if (closeTopicsCover) {
            viewHolder.cover.setVisibility(View.GONE);
        } else {
            viewHolder.cover.setVisibility(View.VISIBLE);
            // The modulo cycles the gradient backgrounds by position, so neighbouring tiles
            // differ: with an array of 5 entries, position 7 uses index 2.
            viewHolder.cover.setBackgroundResource(StaticUtil.ChangeGradientDrawable[position % (StaticUtil.ChangeGradientDrawable.length)]);
        }
        viewHolder.tvTopicName.setText(info.getTitle());
        loadImage(viewHolder.simpleDraweeView, viewHolder.tvTopicName, viewHolder.cover, info.getIcon(), position);

        // The subscript code picks the badge: 0 hides both badge views, 1 and 2 show fixed text on
        // a rounded background, 3 shows a remote image, 4 shows a count unless the id is already
        // marked as clicked.
        switch (info.getSubscript()) {

            case 0://不显示标语
                viewHolder.sdvSubscript.setVisibility(View.GONE);
                viewHolder.tvSubscript.setVisibility(View.GONE);
                break;
            case 1://最新
                viewHolder.tvSubscript.setBackgroundResource(R.drawable.corner_fd3_2);
                viewHolder.sdvSubscript.setVisibility(View.GONE);
                viewHolder.tvSubscript.setVisibility(View.VISIBLE);
                viewHolder.tvSubscript.setText("最新");
                break;
            case 2://最热
                viewHolder.tvSubscript.setBackgroundResource(R.drawable.corner_fd3_2);
                viewHolder.sdvSubscript.setVisibility(View.GONE);
                viewHolder.tvSubscript.setVisibility(View.VISIBLE);
                viewHolder.tvSubscript.setText("最热");
                break;
            case 3://图片
                viewHolder.sdvSubscript.setVisibility(View.VISIBLE);
                ImageLoader.loadResize(viewHolder.sdvSubscript, info.getSubscript_icon(), 400, 400);
                viewHolder.sdvSubscript.setImageURI(info.getSubscript_icon());
                viewHolder.tvSubscript.setVisibility(View.GONE);
                break;
            case 4://"未读"样式
                viewHolder.tvSubscript.setBackgroundResource(R.drawable.corner_fd3_2);
                viewHolder.sdvSubscript.setVisibility(View.GONE);
                // Checking the stored click mark here keeps the badge hidden even after setData
                // supplies a fresh item that still carries code 4.
                if (Utils.isNewClicked(info.getId())) {
                    viewHolder.tvSubscript.setVisibility(View.GONE);
                } else {
                    viewHolder.tvSubscript.setVisibility(View.VISIBLE);
                    viewHolder.tvSubscript.setText(IntegerUtils.INSTANCE.countJudge(info.getSubscript_content()));
                }
                break;
        }

        // The listener captures info and position from this bind, so it acts on the item that was
        // shown when the row was bound.
        viewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that isFastDoubleClick reports return before any navigation, badge change
                // or tracking happens.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Utils.jumpIntent(mContext, info.getDirect(), info.getNeed_login());
                // Only the one-time badges 1 and 4 are consumed: the id is saved, the code is set
                // to 0 and the row is rebound, where case 0 hides both badge views.
                if (info.getSubscript() == 1 || info.getSubscript() == 4) {
                    Utils.setNewClicked(info.getId());
                    info.setSubscript(0);
                    notifyItemChanged(position);
                }
                StatisticsUtils.getInstance().addItem(info.getId());
                UmengAnalyticsUtils.umengModuleClick(202, 0, modulePosition, info.getId());
            }
        });
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen, and a null list makes addAll throw. A full notify is used because the cover
     * flag can change every row.
     */
    public void setData(List<InfoFlowPictureSlipEntity.ItemsBean> infos, boolean closeTopicsCover, int modulePosition) {
        this.closeTopicsCover = closeTopicsCover;
        this.modulePosition = modulePosition;
        this.infos.clear();
        this.infos.addAll(infos);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return infos != null ? infos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1001;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout rlRoot;
        SimpleDraweeView simpleDraweeView;
        TextView tvTopicName;
        TextView tvSubscript;
        SimpleDraweeView sdvSubscript;
        RelativeLayout rlSubscript;
        View cover;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.rl_root);
            simpleDraweeView = itemView.findViewById(R.id.simpleDraweeView);
            tvTopicName = itemView.findViewById(R.id.tv_topic_name);
            tvSubscript = itemView.findViewById(R.id.tv_subscript);
            sdvSubscript = itemView.findViewById(R.id.sdv_subscript);
            rlSubscript = itemView.findViewById(R.id.rl_subscript);
            cover = itemView.findViewById(R.id.cover);
        }
    }

    /**
     * Tile size style read by loadImage: 1, 2 or 3 select a fixed size, and any other value leaves
     * the current layout sizes as they are.
     */
    private int mImageStyle;

    /**
     * Every visible tile must be resized, so the whole list is rebound.
     */
    public void setmImageStyle(int mImageStyle) {
        this.mImageStyle = mImageStyle;
        notifyDataSetChanged();
    }

    /**
     * Sets the placeholder and failure images before the load starts, so the tile shows a color
     * while loading or on failure. It then resizes the image and its cover to the same size so the
     * overlay lines up with the picture.
     */
    private void loadImage(SimpleDraweeView simpleDraweeView, TextView tvTopicName, View cover, String url, int position) {
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        if (closeTopicsCover) {
            hierarchy.setPlaceholderImage(R.color.color_ddddddd);
            hierarchy.setFailureImage(R.color.color_ddddddd);
        } else {
            Drawable ChangeColorsDrawable = StaticUtil.ChangeColorsDrawable[position % (StaticUtil.ChangeGradientDrawable.length)];
            hierarchy.setPlaceholderImage(ChangeColorsDrawable);
            hierarchy.setFailureImage(ChangeColorsDrawable);
        }
        simpleDraweeView.setHierarchy(hierarchy);
        // Concatenating with an empty string always passes a String, so a null url becomes the
        // text null.
        ImageLoader.loadGifResize(simpleDraweeView, "" + url);
        ConstraintLayout.LayoutParams imageLayoutParams = (ConstraintLayout.LayoutParams) simpleDraweeView.getLayoutParams();
        ConstraintLayout.LayoutParams coverLayoutParams = (ConstraintLayout.LayoutParams) cover.getLayoutParams();
        // dp2px turns density-independent sizes into pixels: on a density-2 screen, style 1 gives
        // 390 by 220 pixels. In each style the title's maximum width is kept a little under the
        // image width.
        switch (mImageStyle) {
            case 1:
                imageLayoutParams.width = DeviceUtils.dp2px(mContext, 195f);
                imageLayoutParams.height = DeviceUtils.dp2px(mContext, 110f);
                coverLayoutParams.width = DeviceUtils.dp2px(mContext, 195f);
                coverLayoutParams.height = DeviceUtils.dp2px(mContext, 110f);
                tvTopicName.setMaxWidth(DeviceUtils.dp2px(mContext, 180f));
                break;
            case 2:
                imageLayoutParams.width = DeviceUtils.dp2px(mContext, 142f);
                imageLayoutParams.height = DeviceUtils.dp2px(mContext, 75f);
                coverLayoutParams.width = DeviceUtils.dp2px(mContext, 142f);
                coverLayoutParams.height = DeviceUtils.dp2px(mContext, 75f);
                tvTopicName.setMaxWidth(DeviceUtils.dp2px(mContext, 130f));
                break;
            case 3:
                imageLayoutParams.width = DeviceUtils.dp2px(mContext, 106f);
                imageLayoutParams.height = DeviceUtils.dp2px(mContext, 60f);
                coverLayoutParams.width = DeviceUtils.dp2px(mContext, 106f);
                coverLayoutParams.height = DeviceUtils.dp2px(mContext, 60f);
                tvTopicName.setMaxWidth(DeviceUtils.dp2px(mContext, 90f));
                break;
        }
        // Setting the params back makes the views lay out again with the new sizes.
        simpleDraweeView.setLayoutParams(imageLayoutParams);
        cover.setLayoutParams(coverLayoutParams);
    }
}
