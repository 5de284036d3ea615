/*
 * Shows one ad banner as a single-row section of a vlayout DelegateAdapter, built from the first
 * attachment of a QfAdEntity. Binding loads that attachment's image, shows or hides the ad label
 * and close icon by show_ad, and sizes the close icon to the label's height once layout has run.
 * Tapping the image follows the ad's direct target and logs two analytics events tagged "5_4".
 * Tapping the close icon removes this adapter from both the shared adapter list and the
 * DelegateAdapter, so the banner leaves the page.
 */
package com.pelmevex.app70702.activity.Pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangjing.imageloader.ImageLoader;

import java.util.List;

public class PaiCommentTopAdAdapter extends QfModuleAdapter<QfAdEntity, PaiCommentTopAdAdapter.MainViewHolder> {
    private int mCount = 0;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private LayoutHelper mLayoutHelper;
    private QfAdEntity qfAdEntity;
    /**
     * Set only by the four-argument constructor, as is mAdapters; the close handler removes this
     * instance from both, so a closable banner needs that constructor.
     */
    private DelegateAdapter delegateAdapter;
    private List<QfModuleAdapter> mAdapters;
    public PaiCommentTopAdAdapter(Context context, QfAdEntity qfAdEntity) {
        mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        mCount = 1;
        this.qfAdEntity = qfAdEntity;
        mLayoutInflater = LayoutInflater.from(mContext);
    }
    public PaiCommentTopAdAdapter(Context context, QfAdEntity qfAdEntity, DelegateAdapter delegateAdapter, List<QfModuleAdapter> mAdapters) {
        this(context,qfAdEntity);
        this.delegateAdapter = delegateAdapter;
        this.mAdapters = mAdapters;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public PaiCommentTopAdAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MainViewHolder holder = new MainViewHolder(mLayoutInflater.inflate(R.layout.item_pai_comment_top_ad, parent, false));
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 500; onCreateViewHolder ignores viewType and always
        // inflates the same ad layout.
        return 500;
    }

    @Override
    public QfAdEntity getBindData() {
        return qfAdEntity;
    }

    @Override
    public void onQfBindViewHolder(PaiCommentTopAdAdapter.MainViewHolder holder, int position, int type) {
        // With a null or empty attachment list nothing is bound, yet getItemCount still reports
        // one row, which keeps the layout's default content.
        if (qfAdEntity.getAttach()!=null && qfAdEntity.getAttach().size()>0){
            // Only the first attachment is used, and it is cast, so a list holding another element
            // type throws ClassCastException here.
            CommonAttachEntity commonAttachEntity= (CommonAttachEntity) qfAdEntity.getAttach().get(0);
            if (qfAdEntity.getShow_ad()==1){
                holder.tv_ad.setVisibility(View.VISIBLE);
                holder.iv_ad.setVisibility(View.VISIBLE);
            }else{
                holder.tv_ad.setVisibility(View.GONE);
                holder.iv_ad.setVisibility(View.GONE);
            }
            // Posted so it runs after layout, when tv_ad has been measured; before that its
            // measured height is 0. Both sides take the label's height, so a 40 px tall label
            // gives a 40 by 40 px close icon.
            holder.tv_ad.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams lps = holder.iv_ad.getLayoutParams();
                    lps.height = holder.tv_ad.getMeasuredHeight();
                    lps.width = holder.tv_ad.getMeasuredHeight();
                    holder.iv_ad.setLayoutParams(lps);
                }
            });
            if (commonAttachEntity!=null){
                ImageLoader.loadGifResize(holder.simpleDraweeView,commonAttachEntity.getUrl());
                holder.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the ad's direct target, then logs the click twice under "5_4":
                        // once with ad type and id, once with id and name.
                        Utils.jumpIntent(mContext, qfAdEntity.getDirect(), false);
                        UmengAnalyticsUtils.umengAdvertClick(mContext,qfAdEntity.getAd_type(),"5_4",
                                String.valueOf(qfAdEntity.getAd_id()));
                        UmengAnalyticsUtils.umengAdClick(qfAdEntity.getAd_id(),"5_4",
                                qfAdEntity.getName());
                    }
                });
                holder.iv_ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing from both the list and the DelegateAdapter keeps them in step;
                        // notifyDataSetChanged then redraws everything because later sections
                        // shift position.
                        mAdapters.remove(PaiCommentTopAdAdapter.this);
                        delegateAdapter.removeAdapter(PaiCommentTopAdAdapter.this);
                        delegateAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Replaces the entity without notifying; the new ad shows only when this row is next bound.
     */
    public void setData(QfAdEntity qfAdEntity) {
        this.qfAdEntity = qfAdEntity;
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView simpleDraweeView;
        TextView tv_ad;
        ImageView iv_ad;
        public MainViewHolder(View view) {
            super(view);
            simpleDraweeView=view.findViewById(R.id.simpleDraweeView);
            tv_ad=view.findViewById(R.id.tv_ad);
            iv_ad=view.findViewById(R.id.image_close_ad);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

}
