/*
 * Shows one native express ad from GDTUtils inside a single frame container. Binding clears the
 * container, tags the holder with a fresh token and requests an ad view. When the view arrives it
 * is kept only if the holder still carries that token, and it replaces any earlier view stored on
 * the shared ad entity. Recycling and the ad's close callback both empty the container and drop
 * the entity's view. Close also reports the row position and lineType to the listener. Clicks and
 * impressions go to analytics with the ad id and adPosition.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.gdt.GdtAdEntity;
import com.pelmevex.app70702.util.GDTUtils;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.cyrofen.base.gdt.GDTNativeExpressListener;

/**
 * 广点通广告适配器
 */
public class InfoFlowGdtAdapter extends QfModuleAdapter<GdtAdEntity, RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private GdtAdEntity qfAdEntity;
    private String adPosition;
    private boolean isFirst;
    private OnAdCloseListener listener;
    /**
     * Handed back unchanged to the close listener together with the row position.
     */
    private int lineType;


    public InfoFlowGdtAdapter(Context context, GdtAdEntity qfAdEntity, String adPosition, int lineType, OnAdCloseListener listener) {
        this.mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        this.qfAdEntity = qfAdEntity;
        this.adPosition = adPosition;
        this.isFirst = true;
        this.listener = listener;
        this.lineType = lineType;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_gdt, parent, false));
    }


    @Override
    public GdtAdEntity getBindData() {
        return qfAdEntity;
    }


    @Override
    public void onQfBindViewHolder(RecyclerView.ViewHolder holder, final int position, final int offsetTotal) {
        if (holder instanceof MainViewHolder) {
            initData((MainViewHolder) holder);
        }
    }

    /**
     * Runs before the holder is reused. Clearing the token makes any ad still loading for this
     * holder fail the token check, and the entity's current view is destroyed and dropped.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof MainViewHolder) {
            //回收时清除view的引用
            ((MainViewHolder) holder).flContainer.removeAllViews();
            ((MainViewHolder) holder).bindToken = null;
            if (qfAdEntity.getViewGroup() != null) {
                GDTUtils.destoryNativeExpressView(qfAdEntity.getViewGroup());
                qfAdEntity.setViewGroup(null);
            }
        }
        super.onViewRecycled(holder);
    }

    private void initData(final MainViewHolder holder) {
        holder.flContainer.removeAllViews();
        // A new object per bind gives each request its own identity. For example, a bind sets
        // token A, the row is recycled (token null) and bound again (token B). When A's ad finally
        // loads, A differs from B, so that view is destroyed instead of shown.
        final Object token = new Object();
        holder.bindToken = token;
        GDTUtils.getNativeExpressADView(mContext, qfAdEntity.getAndroid_ad_id(), new GDTNativeExpressListener() {
            @Override
            public void onADLoad(ViewGroup view) {
                if (holder.bindToken != token) {
                    GDTUtils.destoryNativeExpressView(view);
                    return;
                }
                // The entity holds at most one ad view, so an older one is destroyed before the
                // new one replaces it.
                if (qfAdEntity.getViewGroup() != null) {
                    GDTUtils.destoryNativeExpressView(qfAdEntity.getViewGroup());
                    qfAdEntity.setViewGroup(null);
                }
                qfAdEntity.setViewGroup(view);
                // Cleared again right before adding, so the new ad ends up as the container's only
                // child.
                holder.flContainer.removeAllViews();
                //将获取到的广告数据展示到自己预定的内嵌式广告容器内
                holder.flContainer.addView(view);

            }

            @Override
            public void onADLoadError(Error error) {
            }

            @Override
            public void onRenderSuccess(View view) {

            }

            @Override
            public void onClick() {
                //统计点击流量
                UmengAnalyticsUtils.umengAdvertClick(mContext,
                        qfAdEntity.getAd_type(), adPosition,
                        String.valueOf(qfAdEntity.getAndroid_ad_id()));
                UmengAnalyticsUtils.umengAdClick(qfAdEntity.getAndroid_ad_id(), adPosition, "");
            }

            @Override
            public void onClose() {
                // Drops the entity's reference without destroying the view, then empties the
                // container.
                qfAdEntity.setViewGroup(null);
                holder.flContainer.removeAllViews();
                if (listener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has
                    // no bound position at that moment, and that value is passed on as is.
                    listener.onAdClose(holder.getAdapterPosition(), lineType);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public void setData(GdtAdEntity qfAdEntity) {
        this.qfAdEntity = qfAdEntity;
    }

    @Override
    public boolean extraDealWithPv(RecyclerView.ViewHolder holder, final GdtAdEntity data) {
        UmengAnalyticsUtils.umengAdPv(data.getAndroid_ad_id(), adPosition, "");
        return true;
    }


    static class MainViewHolder extends RecyclerView.ViewHolder {

        FrameLayout flContainer;
        /**
         * Identity of the bind that issued the current ad request; it is null once the holder is
         * recycled.
         */
        Object bindToken;

        public MainViewHolder(View itemView) {
            super(itemView);
            flContainer = itemView.findViewById(R.id.fl_container);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            Log.e("GDTDEBUG", "finalize");
        }
    }

    /**
     * 获取viewtype
     */
    @Override
    public int getItemViewType(int position) {
        // Fixed view type 501 for this ad row.
        return 501;
    }


    /**
     * Called from onClose with the holder's adapter position and the lineType given to the
     * constructor.
     */
    public interface OnAdCloseListener {
        void onAdClose(int position, int lineType);
    }
}
