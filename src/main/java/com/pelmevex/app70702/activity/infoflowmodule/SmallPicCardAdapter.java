/*
 * Shows small picture cards, each with a main image, a title, an optional description and a corner
 * badge, in a RecyclerView. setmItemsBeans replaces the items together with a layout style and the
 * module position. Each bind fills the card, picks a badge from the subscript code and wires the
 * click. It then applies the style, which puts the image at the start or the end of the row. A
 * click on a card whose code is 1 or 4 marks the id as seen and rebinds the row, which then falls
 * into the default case and hides the badge.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app70702.util.StatisticsUtils;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.DeviceUtils;
import com.wangjing.utilslibrary.FastClickUtils;
import com.wangjing.utilslibrary.IntegerUtils;

import java.util.ArrayList;
import java.util.List;

public class SmallPicCardAdapter extends RecyclerView.Adapter<SmallPicCardAdapter.SmallPicCardHolder> {


    private Context mContext;
    /**
     * Created with the adapter and only refilled in place, so it stays non-null.
     */
    private List<InfoFlowSmallPicCardEntity.ItemsBean> mItemsBeans = new ArrayList<>();
    private int modulePosition;
    /**
     * Card layout style passed to each holder on bind: 1 puts the image at the start, and any
     * other value puts it at the end.
     */
    private int showStyle;

    public SmallPicCardAdapter(Context context) {
        mContext = context;
    }

    @Override
    public SmallPicCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        SmallPicCardHolder verticalNewsHolder = new SmallPicCardHolder(LayoutInflater.from(mContext).inflate(R.layout.item_small_pic_card, parent, false));
        return verticalNewsHolder;
    }

    @Override
    public void onBindViewHolder(SmallPicCardHolder holder, final int position) {
        final InfoFlowSmallPicCardEntity.ItemsBean itemsBean = mItemsBeans.get(position);
        ImageLoader.loadGifResize(holder.sdvMain, itemsBean.getIcon());
        holder.tvTitle.setText(itemsBean.getTitle());
        // Null or empty descriptions set the view to GONE, so it takes no space in the card.
        if (TextUtils.isEmpty(itemsBean.getDesc())) {
            holder.tvDescription.setVisibility(View.GONE);
        } else {
            holder.tvDescription.setVisibility(View.VISIBLE);
            holder.tvDescription.setText(itemsBean.getDesc());
        }
        // Badge codes: 1 and 2 show bundled images, 3 shows a remote image, 4 shows a count unless
        // already clicked, and 11 shows both a remote image and a count. Any other code, including
        // 0, hides both badge views.
        switch (itemsBean.getSubscript()) {
            case 1:
                holder.sdvSubscript.setVisibility(View.VISIBLE);
                ImageLoader.loadLocalImage(mContext, holder.sdvSubscript, R.mipmap.icon_subscript_latest_green);
                holder.tvSubscript.setVisibility(View.GONE);
                break;
            case 2:
                holder.sdvSubscript.setVisibility(View.VISIBLE);
                ImageLoader.loadLocalImage(mContext, holder.sdvSubscript, R.mipmap.icon_subscript_most_popular_red);
                holder.tvSubscript.setVisibility(View.GONE);
                break;
            case 3:
                holder.sdvSubscript.setVisibility(View.VISIBLE);
                ImageLoader.loadResize(holder.sdvSubscript, itemsBean.getSubscript_icon(), 400, 400);
                holder.tvSubscript.setVisibility(View.GONE);
                break;
            case 4:
                // Reading the stored mark keeps a clicked count badge hidden after the list is
                // reloaded with the same code.
                if (Utils.isNewClicked(itemsBean.getId())) {
                    holder.tvSubscript.setVisibility(View.GONE);
                } else {
                    holder.tvSubscript.setVisibility(View.VISIBLE);
                    holder.tvSubscript.setText(IntegerUtils.INSTANCE.countJudge(itemsBean.getSubscript_content()));
                }
                holder.sdvSubscript.setVisibility(View.GONE);
                break;
            // The badge image view loads the item's own icon, so a recycled holder does not keep
            // the image it last loaded.
            case 11:
                holder.sdvSubscript.setVisibility(View.VISIBLE);
                ImageLoader.loadResize(holder.sdvSubscript, itemsBean.getSubscript_icon(), 400, 400);
                holder.tvSubscript.setVisibility(View.VISIBLE);
                holder.tvSubscript.setText(IntegerUtils.INSTANCE.countJudge(itemsBean.getSubscript_content()));
                break;
            default:
                holder.sdvSubscript.setVisibility(View.GONE);
                holder.tvSubscript.setVisibility(View.GONE);
                break;
        }
        // The listener keeps this bind's item and position; notifyItemChanged then rebinds that
        // row with its code set to 0.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Utils.jumpIntent(mContext, itemsBean.getDirect(), itemsBean.getNeed_login());
                // Only codes 1 and 4 are cleared by a click; badges 2, 3 and 11 stay in place.
                if (itemsBean.getSubscript() == 1 || itemsBean.getSubscript() == 4) {
                    Utils.setNewClicked(itemsBean.getId());
                    itemsBean.setSubscript(0);
                    notifyItemChanged(position);
                }
                StatisticsUtils.getInstance().addItem(itemsBean.getId());
                UmengAnalyticsUtils.umengModuleClick(2042, 0, modulePosition, itemsBean.getId());
            }
        });

        // Applied on every bind because the holder may last have been bound under the other style.
        holder.setShowStyle(showStyle);
    }

    @Override
    public int getItemCount() {
        return mItemsBeans == null ? 0 : mItemsBeans.size();
    }

    /**
     * Copies the items, so a null list throws. The style and position apply to all rows, which is
     * why every row is notified.
     */
    public void setmItemsBeans(List<InfoFlowSmallPicCardEntity.ItemsBean> mItemsBeans, int style, int modulePosition) {
        this.mItemsBeans.clear();
        this.mItemsBeans.addAll(mItemsBeans);
        this.showStyle = style;
        this.modulePosition = modulePosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 1032;
    }

    class SmallPicCardHolder extends BaseViewHolder {

        /**
         * Field initializers run right after super(itemView) returns, so these lookups happen once
         * per holder and not on every bind.
         */
        TextView tvTitle = (TextView) getView(R.id.tv_title);
        TextView tvDescription = (TextView) getView(R.id.tv_description);
        LinearLayout llTextPart = (LinearLayout) getView(R.id.ll_text_part);
        SimpleDraweeView sdvMain = (SimpleDraweeView) getView(R.id.sdv_main);
        SimpleDraweeView sdvSubscript = (SimpleDraweeView) getView(R.id.sdv_subscript);
        TextView tvSubscript = (TextView) getView(R.id.tv_subscript);
        RelativeLayout rlSubscript = (RelativeLayout) getView(R.id.rl_subscript);
        ConstraintLayout clImagePart = (ConstraintLayout) getView(R.id.cl_image_part);

        public SmallPicCardHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each branch removes the rules the other branch adds, because reused holders keep their
         * earlier layout params. Without the removals, a card moved from one style to the other
         * would carry both sets of alignments.
         */
        private void setShowStyle(int showStyle) {
            RelativeLayout.LayoutParams clParams = (RelativeLayout.LayoutParams) clImagePart.getLayoutParams();
            RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) llTextPart.getLayoutParams();
            switch (showStyle) {
                case 1:
                    clParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    clParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    clImagePart.setLayoutParams(clParams);

                    // Style 1 places the text to the right of the image with an 8dp gap, which is
                    // 16 pixels on a density-2 screen.
                    llParams.addRule(RelativeLayout.RIGHT_OF, R.id.cl_image_part);
                    llParams.setMargins(DeviceUtils.dp2px(mContext, 8), 0, 0, 0);
                    llParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
                    llParams.removeRule(RelativeLayout.LEFT_OF);
                    llTextPart.setLayoutParams(llParams);
                    break;
                default:
                    clParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    clParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
                    clImagePart.setLayoutParams(clParams);

                    // Default style: the text spans from the parent's start to the image's left
                    // edge, and the margins are reset to zero because style 1 may have set 8dp.
                    llParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    llParams.removeRule(RelativeLayout.RIGHT_OF);
                    llParams.addRule(RelativeLayout.LEFT_OF, R.id.cl_image_part);
                    llParams.setMargins(0, 0, 0, 0);
                    llTextPart.setLayoutParams(llParams);
                    break;
            }
        }
    }
}
