/*
 * Renders one list entry with a single image as one row, with click handling close to the no-image
 * module's. Binding hands the entity and its read flag to the holder, along with a close callback
 * that removes this adapter from the delegate's list. A row click, filtered by
 * NoDoubleClickListener, notifies the optional item listener and stops there when shouldIntercept
 * is set. Otherwise it opens the entry, stores it as read, recolors the title directly on the
 * holder instead of rebinding, and sends analytics events.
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

public class InfoFlowOneImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {
    private static final String TAG = "InfoFlowOneImageAdapter";
    private Context mContext;
    private InfoFlowListEntity mEntity;
    BaseQfDelegateAdapter.OnItemClickListener onItemClickListener;
    private boolean shouldIntercept;
    private BaseQfDelegateAdapter delegateAdapter;
    private List<QfModuleAdapter> mAdapters;

    /**
     * This short form leaves the delegate adapter, the module list and the listener null, so every
     * click takes the default path.
     */
    public InfoFlowOneImageAdapter(Context context, InfoFlowListEntity entity) {
        mContext = context;
        mEntity = entity;
    }

    public InfoFlowOneImageAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter baseQfDelegateAdapter
            , List<QfModuleAdapter> adapters, BaseQfDelegateAdapter.OnItemClickListener onItemClickListener,
                                   boolean shouldIntercept) {
        mContext = context;
        mEntity = entity;
        delegateAdapter = baseQfDelegateAdapter;
        mAdapters = adapters;
        this.delegateAdapter = baseQfDelegateAdapter;
        this.mAdapters = adapters;
        this.onItemClickListener = onItemClickListener;
        this.shouldIntercept = shouldIntercept;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_one_image, parent, false);
        return new BaseView(view);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, final int position, final int offsetTotal) {
        boolean hasRead = mEntity.getHasRead();
        holder.bindDataOneImage(mContext, hasRead, mEntity, new BaseView.CloseAdListener() {


            @Override
            public void closeAd(View view) {
                // Passes this adapter itself so deleteThisAdapter can drop it from the list it was
                // given.
                deleteThisAdapter(delegateAdapter, mAdapters, InfoFlowOneImageAdapter.this);
            }
        });

        // NoDoubleClickListener decides when onNoDoubleClick runs, so rapid repeat taps are
        // filtered before this handler.
        holder.convertView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(mEntity, mEntity.getTitle(), mEntity.getId(), offsetTotal);
                    if (shouldIntercept) {
                        return;
                    }
                }
                Utils.jumpIntent(mContext, mEntity.getDirect(), mEntity.getNeed_login(), mEntity.getId());
                DBService.insertNewReadEntity(mEntity.getId() + "");
                // Recolors the title in place as read instead of calling notifyItemChanged, so the
                // row is not rebound.
                boolean hasRead = true;
                holder.updateTitleTextColor(mContext, hasRead);
                // Ad entries (non-zero advert id) use click type 8_2 when the context's simple
                // class name matches ForumPlateActivity, and 4_2 otherwise.
                if (mEntity.getAdvert_id() != 0) {
                    String clickType = "4_2";
                    if (mContext != null && mContext.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                        clickType = "8_2";
                    }
                    UmengAnalyticsUtils.umengAdvertClick(mContext, 0, clickType, String.valueOf(mEntity.getId()));
                    // Unlike the no-image module, this ad click event receives the row position
                    // rather than the title.
                    UmengAnalyticsUtils.umengAdClick(mEntity.getId(), clickType, position);
                }
                // The module type is the literal 112, the same value getItemViewType returns, and
                // the entity id is passed in two arguments.
                UmengAnalyticsUtils.umengModuleClick(112, mEntity.getId(),
                        position, mEntity.getId());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 112;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public InfoFlowListEntity getBindData() {
        return mEntity;
    }

    @Override
    public boolean extraDealWithPv(BaseView holder, InfoFlowListEntity data) {
        // Reports a content view using the holder's current adapter position, the module type, the
        // entity id and its target.
        UmengAnalyticsUtils.umengContentPv(holder.getAdapterPosition(), getModuleType(), data.getId(), data.getDirect());
        return true;
    }

    @Override
    public Object getModulePvId() {
        // Uses the entity id as this module's pv id.
        return mEntity.getId();
    }

}
