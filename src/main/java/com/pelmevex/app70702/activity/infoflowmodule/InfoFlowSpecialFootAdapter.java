/*
 * Draws the closing row of a special topic from an InfoFlowSpecialEntity: the subject text, or a
 * fallback string when the subject is empty, and a tap that opens the topic's link when there is
 * one. It reports view type 1152, one above the head row's 1151 in InfoFlowSpecialTopAdapter, so
 * each row type keeps its own holders and layout.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app70702.util.Utils;

/**
 * The foot of a special topic (module 115): the line that leads to the whole topic. The first commit lacks this class.
 */
public class InfoFlowSpecialFootAdapter extends QfModuleAdapter<InfoFlowSpecialEntity, BaseViewHolder> {

    private final Context mContext;
    private final InfoFlowSpecialEntity mEntity;

    public InfoFlowSpecialFootAdapter(Context context, InfoFlowSpecialEntity entity) {
        mContext = context;
        mEntity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_special_foot, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseViewHolder holder, int position, int offsetTotal) {
        TextView subject = holder.getView(R.id.tv_subject);
        // A null subject falls back the same way an empty one does, since TextUtils.isEmpty covers
        // both.
        subject.setText(TextUtils.isEmpty(mEntity.getSubject()) ? mContext.getString(R.string.special_topic_more) : mEntity.getSubject());
        // The listener is set on every bind, replacing the one a recycled holder kept from its
        // previous entity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no link the tap does nothing; unlike the banner, no item id is passed to
                // jumpIntent.
                if (!TextUtils.isEmpty(mEntity.getDirect())) {
                    Utils.jumpIntent(mContext, mEntity.getDirect(), mEntity.getNeed_login());
                }
            }
        });
    }

    @Override
    public InfoFlowSpecialEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1152;
    }
}
