/*
 * Shows one list entity as a single three-image row, leaving the drawing to
 * BaseView.bindDataThreeImage. Closing the ad from the view passes the shared delegate adapter and
 * adapter list to deleteThisAdapter together with this module. A tap may go first to an outside
 * OnItemClickListener. Unless that listener intercepts, the tap then jumps to the target, stores
 * the id as read, asks for a rebind, and sends ad and module analytics. extraDealWithPv reports a
 * content view with the holder's position and returns true.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Forum.ForumPlateActivity;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app70702.service.DBService;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import listener.NoDoubleClickListener;

import java.util.List;

public class InfoFlowThreeImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {
    private Context mContext;
    private InfoFlowListEntity mEntity;
    private BaseQfDelegateAdapter mDelegateAdapter;
    private List<QfModuleAdapter> mAdapters;
    public BaseQfDelegateAdapter.OnItemClickListener onItemClickListener;
    /**
     * Takes effect only when onItemClickListener is set. Then true means the listener's call
     * replaces the default jump and tracking.
     */
    private boolean shouldIntercept;

    public InfoFlowThreeImageAdapter(Context context, InfoFlowListEntity infoFlowEntity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters, BaseQfDelegateAdapter.OnItemClickListener onItemClickListener, boolean shouldIntercept) {
        mContext = context;
        mEntity = infoFlowEntity;
        mDelegateAdapter = delegateAdapter;
        mAdapters = adapters;
        this.onItemClickListener = onItemClickListener;
        this.shouldIntercept = shouldIntercept;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.item_info_flow_three_image, parent, false);
        BaseView holder = new BaseView(view);
        return holder;
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, final int position, final int offsetTotal) {
        if (mEntity != null) {
            // The read flag is read at bind time and passed on so the view can style read items
            // differently.
            boolean hasRead = mEntity.getHasRead();

            holder.bindDataThreeImage(mContext, hasRead, mEntity, new BaseView.CloseAdListener() {
                @Override
                public void closeAd(View view) {
                    deleteThisAdapter(mDelegateAdapter, mAdapters, InfoFlowThreeImageAdapter.this);
                }
            });

            holder.convertView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {

                    // The listener is called before any default work. With shouldIntercept it is
                    // the only thing that runs; with no listener, shouldIntercept is ignored.
                    if (onItemClickListener != null) {
                        onItemClickListener.itemClick(mEntity, mEntity.getTitle(), mEntity.getId(), offsetTotal);
                        if (shouldIntercept) {
                            return;
                        }
                    }
                    Utils.jumpIntent(mContext, mEntity.getDirect(), mEntity.getNeed_login(), mEntity.getId());
                    // Stores the id as a string in DBService, then notifyItemChanged(position)
                    // requests a rebind of this row.
                    DBService.insertNewReadEntity(mEntity.getId() + "");

                    notifyItemChanged(position);

                    // A non-zero advert_id marks the entity as an ad. The ad type is "8_2" when
                    // the context's simple class name equals ForumPlateActivity's, otherwise
                    // "4_2".
                    if (mEntity.getAdvert_id() != 0) {
                        String type = "4_2";
                        if (mContext != null && mContext.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                            type = "8_2";
                        } else {
                            type = "4_2";
                        }
                        UmengAnalyticsUtils.umengAdvertClick(mContext, 0, type, String.valueOf(mEntity.getId()));
                        UmengAnalyticsUtils.umengAdClick(mEntity.getId(), type, mEntity.getTitle());
                    }
                    // 113 matches getItemViewType, and module analytics are sent for ads and
                    // non-ads alike.
                    UmengAnalyticsUtils.umengModuleClick(113, 0, offsetTotal, mEntity.getId());
                }

            });
        }
    }

    @Override
    public InfoFlowListEntity getBindData() {
        return mEntity;
    }

    @Override
    public boolean extraDealWithPv(BaseView holder, InfoFlowListEntity data) {
        UmengAnalyticsUtils.umengContentPv(holder.getAdapterPosition(), getModuleType(), data.getId(), data.getDirect());
        return true;
    }

    @Override
    public int getItemCount() {

        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        return 113;
    }
}
