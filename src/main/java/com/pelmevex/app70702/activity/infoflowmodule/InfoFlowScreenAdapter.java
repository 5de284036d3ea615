/*
 * Shows one info-flow advertisement card as a single-item module inside a vlayout DelegateAdapter.
 * Binding fills the name, start date, description, view count and cover image from a QfAdEntity,
 * and cover clicks and page views are reported through UmengAnalyticsUtils under the fixed
 * position code "4_3". When show_ad is 1, an ad tag appears whose popup can close the card by
 * removing this adapter from both the shared adapter list and the DelegateAdapter, which relies on
 * the five-argument constructor. setData swaps the entity that later binds read.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.QfAdEntity;
import com.pelmevex.app70702.entity.common.CommonAttachEntity;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.pelmevex.app70702.wedgit.label.InfoFlowDescLabelDrawable;
import com.qianfan.qfimage.QfImage;
import com.wangjing.utilslibrary.DeviceUtils;

import java.util.List;

public class InfoFlowScreenAdapter extends QfModuleAdapter<QfAdEntity, InfoFlowScreenAdapter.MainViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Set to 1 in the constructor and returned by getItemCount, so the module shows exactly one
     * card.
     */
    private int mCount = 0;
    private QfAdEntity qfAdEntity;
    private int recyclerViewHeight;
    private LayoutInflater mLayoutInflater;
    /**
     * Created on the first ad bind and reused afterwards; later binds only refresh its label
     * colour through setLabel.
     */
    private InfoFlowDescLabelDrawable descLabelDrawable;
    /**
     * Only the five-argument constructor sets this field and mAdapters; the close action in the
     * tag popup uses both to drop this module from the page.
     */
    private DelegateAdapter delegateAdapter;
    private List<QfModuleAdapter> mAdapters;

    public InfoFlowScreenAdapter(Context context, QfAdEntity data, int recyclerViewHeight) {
        this.mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        mCount = 1;
        this.qfAdEntity = data;
        this.recyclerViewHeight = recyclerViewHeight;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    public InfoFlowScreenAdapter(Context context, QfAdEntity data, int recyclerViewHeight, DelegateAdapter delegateAdapter, List<QfModuleAdapter> mAdapters) {
        // Reuses the three-argument constructor for the layout helper, count, entity and inflater,
        // then stores the references needed for self-removal.
        this(context, data, recyclerViewHeight);
        this.delegateAdapter = delegateAdapter;
        this.mAdapters = mAdapters;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_info_flow_screen, parent, false));
    }

    @Override
    public QfAdEntity getBindData() {
        return qfAdEntity;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, final int position, int offsetTotal) {
        // Nothing is bound while no entity is set.
        if (qfAdEntity == null) {
            return;
        }
        holder.tv_name.setText(qfAdEntity.getName());
        holder.tv_time.setText(qfAdEntity.getStart_date());
        //判断是不是广告
        if (qfAdEntity.getShow_ad() == 1) {
            holder.imv_tag.setVisibility(View.VISIBLE);
            if (descLabelDrawable == null) {
                descLabelDrawable = new InfoFlowDescLabelDrawable(mContext, qfAdEntity.getAd_id(), "广告", qfAdEntity.getAd_tag_color());
            } else {
                descLabelDrawable.setLabel("广告", qfAdEntity.getAd_tag_color());
            }
            holder.imv_tag.setImageDrawable(descLabelDrawable);
            holder.imv_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tag click inflates fresh popup content and builds a new PopupWindow;
                    // the true argument makes it focusable, which together with
                    // setOutsideTouchable lets a touch outside dismiss it.
                    View contentView = LayoutInflater.from(mContext).inflate(R.layout.close_ad_popwindow, null);
                    TextView tv_copy = (TextView) contentView.findViewById(R.id.tv_copy);
                    final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(true);
                    int[] loc = new int[2];
                    //显示的popupwindow在恰当的位置
                    v.getLocationOnScreen(loc);
                    // Places the popup 60dp left of the tag and 10dp below its bottom edge, in
                    // screen coordinates. For example, a 48 px tall tag at (900, 500) px on a
                    // density-3 screen gives x = 900 - 180 = 720 and y = 500 + 48 + 30 = 578.
                    popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, loc[0] - DeviceUtils.dp2px(mContext, 60), loc[1] + v.getHeight() + DeviceUtils.dp2px(mContext, 10));
                    tv_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            // Removes this adapter from the caller's list and then from the
                            // DelegateAdapter, so both hold the same modules once the card is
                            // closed.
                            mAdapters.remove(InfoFlowScreenAdapter.this);
                            delegateAdapter.removeAdapter(InfoFlowScreenAdapter.this);
                        }
                    });

                }
            });
            // Both branches treat the description the same way: the row shows only a non-empty
            // value and is hidden otherwise.
            if (!TextUtils.isEmpty(qfAdEntity.getDesc())) {
                holder.tv_user.setVisibility(View.VISIBLE);
                holder.tv_user.setText(qfAdEntity.getDesc());
            } else {
                holder.tv_user.setVisibility(View.GONE);
            }
        } else {
            holder.imv_tag.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(qfAdEntity.getDesc())) {
                holder.tv_user.setVisibility(View.VISIBLE);
                holder.tv_user.setText(qfAdEntity.getDesc());
            } else {
                holder.tv_user.setVisibility(View.GONE);
            }
        }

        // The view count arrives as a string; a null or empty value hides the view instead of
        // showing blank text.
        if (!TextUtils.isEmpty(qfAdEntity.getView_num())) {
            holder.tv_read_num.setVisibility(View.VISIBLE);
            holder.tv_read_num.setText(qfAdEntity.getView_num());
        } else {
            holder.tv_read_num.setVisibility(View.GONE);
        }
        // The image block is only configured when the first attachment exists; otherwise the image
        // and its click listener are cleared.
        if (qfAdEntity.getAttach() != null && qfAdEntity.getAttach().size() > 0 && qfAdEntity.getAttach().get(0) != null) {
            CommonAttachEntity commonAttachEntity = qfAdEntity.getAttach().get(0);
            ViewGroup.LayoutParams layoutParams = holder.simpleDraweeView.getLayoutParams();
            // Height follows a 292:694 ratio over the screen width minus 28dp of margin,
            // multiplying before dividing to keep integer precision. For example, a 1080 px width
            // at density 3 gives (1080 - 84) * 292 / 694 = 419 px.
            layoutParams.height = (DeviceUtils.screenWidth(mContext) - DeviceUtils.dp2px(mContext, 28)) * 292 / 694;
            holder.simpleDraweeView.setLayoutParams(layoutParams);
            QfImage.INSTANCE.loadImage(holder.simpleDraweeView, commonAttachEntity.getUrl());
            holder.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the ad's direct target, then logs the click as two Umeng events, both
                    // under position code "4_3".
                    Utils.jumpIntent(mContext, qfAdEntity.getDirect(), false);
                    UmengAnalyticsUtils.umengAdvertClick(mContext, qfAdEntity.getAd_type(), "4_3", String.valueOf(qfAdEntity.getAd_id()));
                    UmengAnalyticsUtils.umengAdClick(qfAdEntity.getAd_id(), "4_3", qfAdEntity.getName());
                }
            });
        } else {
            holder.simpleDraweeView.setImageDrawable(null);
            holder.simpleDraweeView.setOnClickListener(null);
        }


    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Replaces the entity without notifying the adapter; the new values appear on the next bind.
     */
    public void setData(QfAdEntity data) {
        this.qfAdEntity = data;
    }

    @Override
    public boolean extraDealWithPv(MainViewHolder holder, QfAdEntity entity) {
        // Reads the adapter's stored entity for the page-view event and returns true.
        UmengAnalyticsUtils.umengAdPv(qfAdEntity.getAd_id(), "4_3", qfAdEntity.getName());
        return true;
    }

    /**
     * Caches the card's child views once per inflated item so that binds avoid repeated lookups.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_name;
        TextView tv_user;
        ImageView imv_tag;
        TextView tv_read_num;
        ImageView simpleDraweeView;

        public MainViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_user = itemView.findViewById(R.id.tv_user);
            imv_tag = itemView.findViewById(R.id.imv_tag);
            tv_read_num = itemView.findViewById(R.id.tv_read_num);
            simpleDraweeView = itemView.findViewById(R.id.simpleDraweeView);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed view type for this card; it differs from the ids that the other adapters here
        // return.
        return 503;
    }


}
