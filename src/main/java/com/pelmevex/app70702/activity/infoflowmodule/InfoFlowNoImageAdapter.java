/*
 * Renders one list entry without an image as a single row and handles its click and ad-close
 * actions. Binding passes the entity and its read flag to the view holder, along with a close
 * callback that removes this adapter from the shared module list through deleteThisAdapter. A row
 * click first notifies the optional item listener. When shouldIntercept is set, the listener
 * handles the click alone. Otherwise the entry is opened, stored as read, rebound and reported to
 * analytics.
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

import java.util.List;

/**
 * 无图模块
 */

public class InfoFlowNoImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    private Context mContext;
    private InfoFlowListEntity mEntity;
    /**
     * Optional; when it is null, clicks go straight to the default navigation.
     */
    public BaseQfDelegateAdapter.OnItemClickListener onItemClickListener;
    /**
     * Matters only when a listener is set: true stops the default navigation after the listener
     * runs.
     */
    private boolean shouldIntercept;
    /**
     * The delegate adapter and module list that hold this adapter; they are used only to remove
     * this adapter when the ad is closed.
     */
    private BaseQfDelegateAdapter mBaseQfDelegateAdapter;
    private List<QfModuleAdapter> mAdapters;

    public InfoFlowNoImageAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter baseQfDelegateAdapter,
                                  List<QfModuleAdapter> adapters, BaseQfDelegateAdapter.OnItemClickListener onItemClickListenerr,
                                  boolean shouldIntercept) {
        mContext = context;
        mEntity = entity;
        mBaseQfDelegateAdapter = baseQfDelegateAdapter;
        mAdapters = adapters;
        onItemClickListener = onItemClickListenerr;
        this.shouldIntercept = shouldIntercept;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_no_image, parent, false);
        return new BaseView(view);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, final int position, final int offsetTotal) {
        boolean hasRead = mEntity.getHasRead();

        holder.bindDataNoImage(mContext, hasRead, mEntity, new BaseView.CloseAdListener() {


            @Override
            public void closeAd(View view) {
                // Passes this adapter itself so deleteThisAdapter can take it out of the shared
                // list.
                deleteThisAdapter(mBaseQfDelegateAdapter, mAdapters, InfoFlowNoImageAdapter.this);

            }
        });


        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(mEntity, mEntity.getTitle(), mEntity.getId(), offsetTotal);
                    // The listener has already run; interception skips navigation, the read mark
                    // and all analytics events.
                    if (shouldIntercept) {
                        return;
                    }
                }
                Utils.jumpIntent(mContext, mEntity.getDirect(), mEntity.getNeed_login(), mEntity.getId());
                // Stores the id as read in the local store, then notifyItemChanged rebinds this
                // row so the holder draws it again.
                DBService.insertNewReadEntity(mEntity.getId() + ""); // 设置点击已读
                notifyItemChanged(position);
                // A non-zero advert id marks an ad entry, which also sends ad click events. The
                // click type is 8_2 when the context's simple class name matches
                // ForumPlateActivity, and 4_2 otherwise, including when the context is null.
                if (mEntity.getAdvert_id() != 0) {
                    String clickType = "4_2";
                    if (mContext != null && mContext.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                        clickType = "8_2";
                    }
                    UmengAnalyticsUtils.umengAdvertClick(mContext, 0, clickType, String.valueOf(mEntity.getId()));
                    UmengAnalyticsUtils.umengAdClick(mEntity.getId(), clickType, mEntity.getTitle());
                }
                // Every click that is not intercepted reports a module click with this module's
                // type and the row position.
                UmengAnalyticsUtils.umengModuleClick(getModuleType(), mEntity.getId(), position, 0);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 111;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public boolean extraDealWithPv(BaseView holder, InfoFlowListEntity data) {
        // Reports a content view using the holder's current adapter position, the module type, the
        // entity id and its target, then returns true.
        UmengAnalyticsUtils.umengContentPv(holder.getAdapterPosition(), getModuleType(), data.getId(), data.getDirect());
        return true;
    }


    @Override
    public InfoFlowListEntity getBindData() {
        // Returns the same single entity the row is bound from.
        return mEntity;
    }
}
