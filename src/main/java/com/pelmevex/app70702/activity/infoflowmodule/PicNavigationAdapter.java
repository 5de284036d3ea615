/*
 * Binds picture navigation items. Each item has an icon, a title and an optional badge chosen by
 * its subscript code. Display settings for the whole module come from an
 * InfoFlowPicNavigationEntity: items per row, title visibility and image aspect ratio.
 * setmItemsBeans replaces the items, the entity and the module position in one call. Every bind
 * reads mEntity, so an entity must be supplied, through the two-argument constructor or
 * setmItemsBeans, before the first bind. Clicks navigate via Utils.jumpIntent, clear "new" and
 * count badges, and report statistics and analytics with the module position.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPicNavigationEntity;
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

public class PicNavigationAdapter extends RecyclerView.Adapter<PicNavigationAdapter.PicNavigationHolder> {
    private static final String TAG = "PicNavigationAdapter";
    private Context mContext;
    /**
     * The adapter owns this list; setmItemsBeans clears it and copies the new items in.
     */
    private List<InfoFlowPicNavigationEntity.ItemsBean> mItemsBeans = new ArrayList<>();
    /**
     * Module-wide display settings, read again on every bind.
     */
    private InfoFlowPicNavigationEntity mEntity;
    private int modulePosition;

    public PicNavigationAdapter(Context context) {
        this.mContext = context;
    }

    public PicNavigationAdapter(Context mContext, InfoFlowPicNavigationEntity entity) {
        this.mContext = mContext;
        this.mEntity = entity;
    }

    @Override
    public PicNavigationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pic_navigation, parent, false);
        return new PicNavigationHolder(view);
    }

    @Override
    public void onBindViewHolder(PicNavigationHolder holder, final int position) {
        final InfoFlowPicNavigationEntity.ItemsBean itemsBean = mItemsBeans.get(position);
        ImageLoader.loadGifResize(holder.mSimpleDraweeView, itemsBean.getIcon());
        holder.mTvTitle.setText(itemsBean.getTitle());
        // Codes 1 and 2 load bundled badge images, code 3 loads the remote subscript icon resized
        // to 400 by 400, and code 4 shows a count. Any other code hides both badge views.
        switch (itemsBean.getSubscript()) {
            case 1:
                //标识-新
                holder.mSdvSubscript.setVisibility(View.VISIBLE);
                ImageLoader.loadLocalImage(mContext, holder.mSdvSubscript, R.mipmap.icon_subscript_latest_green);
                holder.mTvSubscript.setVisibility(View.GONE);
                break;
            case 2:
                //标识-热
                holder.mSdvSubscript.setVisibility(View.VISIBLE);
                ImageLoader.loadLocalImage(mContext, holder.mSdvSubscript, R.mipmap.icon_subscript_most_popular_red);
                holder.mTvSubscript.setVisibility(View.GONE);
                break;
            case 3:
                //标识-icon
                holder.mSdvSubscript.setVisibility(View.VISIBLE);
                ImageLoader.loadResize(holder.mSdvSubscript, itemsBean.getSubscript_icon(), 400, 400);
                holder.mTvSubscript.setVisibility(View.GONE);
                break;
            case 4:
                //标识-数字
                if (Utils.isNewClicked(itemsBean.getId())) {
                    holder.mTvSubscript.setVisibility(View.GONE);
                } else {
                    holder.mTvSubscript.setVisibility(View.VISIBLE);
                    holder.mTvSubscript.setText(IntegerUtils.INSTANCE.countJudge(itemsBean.getSubscript_content()));
                }
                holder.mSdvSubscript.setVisibility(View.GONE);
                break;
            default:
                holder.mSdvSubscript.setVisibility(View.GONE);
                holder.mTvSubscript.setVisibility(View.GONE);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Utils.jumpIntent(mContext, itemsBean.getDirect(), itemsBean.getNeed_login());
                // Codes 1 and 4 are cleared on tap; code 3 is not. Setting the code to 0 and
                // rebinding the row sends it through the default branch, which hides both badges.
                if (itemsBean.getSubscript() == 1 || itemsBean.getSubscript() == 4) {
                    Utils.setNewClicked(itemsBean.getId());
                    itemsBean.setSubscript(0);
                    notifyItemChanged(position);
                }
                StatisticsUtils.getInstance().addItem(itemsBean.getId());
                // The click is reported under module code 2101 with the module position and item
                // id.
                UmengAnalyticsUtils.umengModuleClick(2101, 0, modulePosition, itemsBean.getId());
            }
        });

        //设置每行个数
        holder.setItemPerRow(mEntity.getItem_per_row());
        //设置布局样式
        holder.setStyle(mEntity.getStyle());
        //设置图片比例
        holder.setImageRatio(mEntity.getImage_ratio());
    }


    @Override
    public int getItemCount() {
        return mItemsBeans == null ? 0 : mItemsBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1031;
    }

    class PicNavigationHolder extends BaseViewHolder {
        RelativeLayout mRlSubscript;
        SimpleDraweeView mSimpleDraweeView;
        SimpleDraweeView mSdvSubscript;
        TextView mTvSubscript;
        TextView mTvTitle;
        ConstraintLayout mRlRoot;

        private PicNavigationHolder(View itemView) {
            super(itemView);
            mSimpleDraweeView = getView(R.id.simpleDraweeView);
            mTvSubscript = getView(R.id.tv_subscript);
            mTvTitle = getView(R.id.tv_title);
            mSdvSubscript = getView(R.id.sdv_subscript);
            mRlSubscript = getView(R.id.rl_subscript);
            mRlRoot = getView(R.id.rl_root);
        }

        /**
         * 设置每行个数样式
         */
        void setItemPerRow(int itemPerRow) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSimpleDraweeView.getLayoutParams();
            // Margins and text size shrink as more items share a row. For example, 3 per row gives
            // the badge container a 10dp left margin and the title an 8dp top margin, a 5dp bottom
            // margin and 14sp text. Values outside 1 to 4 leave whatever a previous bind set.
            switch (itemPerRow) {
                case 1:
                    setMargins(mRlSubscript, DeviceUtils.dp2px(mContext, 15), 0, 0, 0);
                    setMargins(mTvTitle, 0, DeviceUtils.dp2px(mContext, 10), 0, 0);
                    mTvTitle.setTextSize(17);
                    break;
                case 2:
                    setMargins(mRlSubscript, DeviceUtils.dp2px(mContext, 10), 0, 0, 0);
                    setMargins(mTvTitle, 0, DeviceUtils.dp2px(mContext, 8), 0, 0);
                    mTvTitle.setTextSize(16);
                    break;
                case 3:
                    setMargins(mRlSubscript, DeviceUtils.dp2px(mContext, 10), 0, 0, 0);
                    setMargins(mTvTitle, 0, DeviceUtils.dp2px(mContext, 8), 0, DeviceUtils.dp2px(mContext, 5));
                    mTvTitle.setTextSize(14);
                    break;
                case 4:
                    setMargins(mRlSubscript, DeviceUtils.dp2px(mContext, 5), 0, 0, 0);
                    setMargins(mTvTitle, 0, DeviceUtils.dp2px(mContext, 6), 0, DeviceUtils.dp2px(mContext, 1));
                    mTvTitle.setTextSize(12);
                    break;
                default:
                    break;
            }
            mSimpleDraweeView.setLayoutParams(layoutParams);
        }

        /**
         * 设置显示类型：1-隐藏名称，其他-显示名称
         */
        void setStyle(int style) {
            // Style 1 hides the title; every other value shows it.
            if (style == 1){
                mTvTitle.setVisibility(View.GONE);
            }else {
                mTvTitle.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 设置图片比例
         */
        void setImageRatio(int imageRatio) {
            // The ratio is width over height: 0 gives square, 1 gives 1.33 (about 4:3), and 2
            // gives 1.77 (about 16:9). Other values keep the holder's previous ratio.
            switch (imageRatio) {
                case 0:
                    mSimpleDraweeView.setAspectRatio(1f);
                    break;
                case 1:
                    mSimpleDraweeView.setAspectRatio(1.33f);
                    break;
                case 2:
                    mSimpleDraweeView.setAspectRatio(1.77f);
                    break;
            }
        }
    }

    /**
     * 接口设置数据
     */
    public void setmItemsBeans(List<InfoFlowPicNavigationEntity.ItemsBean> datas, InfoFlowPicNavigationEntity item,int modulePosition) {
        // The items are copied, so a null datas list would throw here before any state changes.
        mItemsBeans.clear();
        mItemsBeans.addAll(datas);
        this.modulePosition = modulePosition;
        this.mEntity = item;
        notifyDataSetChanged();
    }

    private void setMargins(View view, int left, int top, int right, int bottom) {
        // The view's parent must supply margin-capable layout params, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        p.setMargins(left, top, right, bottom);
        // The params are reassigned so the view is laid out again with the new margins.
        view.setLayoutParams(p);
    }
}
