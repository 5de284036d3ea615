/*
 * Contributes a single feed row of icon entrances. The adapter only inflates the row layout and
 * reports view type 201. All filling of the row is delegated to
 * InfoFlowIconEntranceViewHolder.bindData, which receives the context, the entity and the
 * RecycledViewPool given to the constructor.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowIconEntranceEntity;

public class InfoFlowIconEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> {
    private Context mContext;
    private InfoFlowIconEntranceEntity mEntity;
    /**
     * The pool comes from the caller and is passed unchanged to the holder on every bind.
     */
    private RecyclerView.RecycledViewPool mViewPool;

    public InfoFlowIconEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.mEntity = entity;
        this.mViewPool = recycledViewPool;
    }

    @Override
    public int getItemViewType(int viewType) {
        // The constant 201 is the view type for every row of this module, whatever argument is
        // passed.
        return 201;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowIconEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_icon_entrance, parent, false);
        return new InfoFlowIconEntranceViewHolder(v);
    }

    @Override
    public InfoFlowIconEntranceEntity getBindData() {
        return mEntity;
    }


    @Override
    public void onQfBindViewHolder(InfoFlowIconEntranceViewHolder holder, int position, int offsetTotal) {
        // Binding is fully delegated. position and offsetTotal are not used here, so the holder
        // sees only the context, the entity and the pool.
        holder.bindData(mContext, mEntity, mViewPool);
    }

    @Override
    public int getItemCount() {
        // Only one row, so the single holder always receives the whole entity.
        return 1;
    }
}
