/*
 * Lists user cards for an info-flow module, each with an avatar, name, age, height, hot score and
 * an optional badge. setmItemsBeans replaces the whole list, records the module position and
 * redraws. A tap opens the card's target and reports a click under module type 218 with that
 * recorded position. Each holder gets a Fresco hierarchy with rounded top corners once, at
 * creation.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowMakeFriendEntity;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.DeviceUtils;
import com.wangjing.utilslibrary.FastClickUtils;

import java.util.ArrayList;
import java.util.List;

public class MakeFriendAdapter extends RecyclerView.Adapter<MakeFriendAdapter.MakeFriendHolder> {
    private Context mContext;
    /**
     * The list is owned by the adapter and filled by copying in setmItemsBeans.
     */
    private List<InfoFlowMakeFriendEntity.ItemsBean> mItemsBeans = new ArrayList<>();
    private int modulePosition;

    public MakeFriendAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public MakeFriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MakeFriendHolder(LayoutInflater.from(mContext).inflate(R.layout.item_make_friend,parent,false));
    }

    @Override
    public void onBindViewHolder(MakeFriendHolder holder, int position) {
        final InfoFlowMakeFriendEntity.ItemsBean itemsBean = mItemsBeans.get(position);
        // Tag 0 hides the badge, and 1 and 2 pick one of two badge images. Any other value leaves
        // the badge as a recycled holder left it.
        switch (itemsBean.getHot_tag()) {
            case 0:
                holder.ivSubscript.setVisibility(View.GONE);
                break;
            case 1:
                holder.ivSubscript.setVisibility(View.VISIBLE);
                holder.ivSubscript.setBackgroundResource(R.mipmap.icon_make_friend_super_popular);
                break;
            case 2:
                holder.ivSubscript.setVisibility(View.VISIBLE);
                holder.ivSubscript.setBackgroundResource(R.mipmap.icon_make_friend_popular);
                break;
            default:
                break;
        }
        holder.tvName.setText(itemsBean.getUser_name());
        ImageLoader.load(holder.sdvMain,itemsBean.getAvatar());
        // Avatar type 2 shows the video-play overlay on top of the avatar.
        if (itemsBean.getAvatar_type() == 2) {
            holder.ivVideoPlay.setVisibility(View.VISIBLE);
        } else {
            holder.ivVideoPlay.setVisibility(View.GONE);
        }
        holder.tvAge.setText(itemsBean.getAge());
        holder.tvStature.setText(itemsBean.getHeight());
        // Prefixing "" makes the score a string, so setText gets text rather than a number.
        holder.tvHotScore.setText("" + itemsBean.getHot_score());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too soon after the previous one are ignored, so one tap does not
                // open the target twice.
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The target is opened without requiring login, then the click is reported with
                // the module position stored by setmItemsBeans.
                Utils.jumpIntent(mContext, itemsBean.getDirect(), false);
                //第三方统计
                UmengAnalyticsUtils.umengModuleClick(218, 0, modulePosition, itemsBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemsBeans == null?0:mItemsBeans.size();
    }

    class MakeFriendHolder extends BaseViewHolder{
        SimpleDraweeView sdvMain;
        ImageView ivSubscript;
        ImageView ivVideoPlay;
        TextView tvHotScore;
        TextView tvName;
        TextView tvAge;
        TextView tvStature;
        ImageView ivSayHi;


        MakeFriendHolder(View itemView) {
            super(itemView);
            sdvMain = (SimpleDraweeView) getView(R.id.sdv_main);
            ivSubscript = (ImageView) getView(R.id.iv_subscript);
            ivVideoPlay = (ImageView) getView(R.id.iv_video_play);
            tvHotScore = (TextView) getView(R.id.tv_hot_score);
            tvName = (TextView) getView(R.id.tv_name);
            tvAge = (TextView) getView(R.id.tv_age);
            tvStature = (TextView) getView(R.id.tv_stature);
            ivSayHi = (ImageView) getView(R.id.iv_say_hi);
            // The hierarchy is built once per holder here, not on every bind.
            setSdvCorner();
        }

        private void setSdvCorner() {
            RoundingParams roundingParams = new RoundingParams();
            // The top corners get a 6dp radius and the bottom corners stay square. The dddddd
            // colour is both placeholder and failure image, centre-cropped, with a 500ms fade-in.
            GenericDraweeHierarchy hierarchy =
                    GenericDraweeHierarchyBuilder.newInstance(mContext.getResources())
                            .setRoundingParams(roundingParams)
                            .setRoundingParams(RoundingParams.fromCornersRadii(DeviceUtils.dp2px(mContext, 6), DeviceUtils.dp2px(mContext, 6), 0f, 0f))
                            .setFailureImage(R.color.color_dddddd)
                            .setFailureImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                            .setPlaceholderImage(R.color.color_dddddd)
                            .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                            .setFadeDuration(500).build();
            sdvMain.setHierarchy(hierarchy);
        }
    }

    /**
     * The old items are cleared before copying, so a null list makes addAll throw after the
     * adapter has already been emptied.
     */
    public void setmItemsBeans(List<InfoFlowMakeFriendEntity.ItemsBean> beans,int modulePosition){
        this.mItemsBeans.clear();
        this.mItemsBeans.addAll(beans);
        this.modulePosition = modulePosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // All cards share the single view type 1033.
        return 1033;
    }
}
