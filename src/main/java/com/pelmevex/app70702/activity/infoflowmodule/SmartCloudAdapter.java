/*
 * Registers the smart cloud ad module in a feed while contributing no rows. Because getItemCount
 * is always 0, no view holder is created or bound for it. The entity is still reachable through
 * getBindData.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.cloudad.SmartCloudAdEntity;

/**
 * A smart cloud ad slot of a feed (module 510). The ad itself comes from the cloud ad service
 * (CloudAdUtils), whose ad SDK has no desktop build: its stand-in never fills a slot, so the slot
 * has no row (it takes no space in the feed). The first commit lacks this class.
 */
public class SmartCloudAdapter extends QfModuleAdapter<SmartCloudAdEntity, RecyclerView.ViewHolder> {

    private final Context mContext;
    private final SmartCloudAdEntity mEntity;
    private final BaseQfDelegateAdapter mDelegateAdapter;

    public SmartCloudAdapter(Context context, SmartCloudAdEntity entity, BaseQfDelegateAdapter delegateAdapter) {
        mContext = context;
        mEntity = entity;
        mDelegateAdapter = delegateAdapter;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass around a bare FrameLayout.
        return new RecyclerView.ViewHolder(new FrameLayout(mContext)) {
        };
    }

    /**
     * Nothing to bind, since the holder is an empty frame.
     */
    @Override
    public void onQfBindViewHolder(RecyclerView.ViewHolder holder, int position, int offsetTotal) {
    }

    @Override
    public SmartCloudAdEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        // With zero items the module takes up no space in the list.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type shared by every instance of this module.
        return 510;
    }
}
