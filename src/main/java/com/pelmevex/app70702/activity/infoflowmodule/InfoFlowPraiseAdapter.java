/*
 * Shows one user as a single-row module: name, layered avatar with badges, user tags and
 * signature. Tapping the row opens the entity's direct target.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPraiseEntity;
import com.pelmevex.app70702.util.Utils;
import com.pelmevex.app70702.wedgit.LayerIconsAvatar;
import com.pelmevex.app70702.wedgit.UserLevelLayout;

/**
 * Uses the shared BaseView holder as it is, because every view is looked up by id at bind time.
 */
public class InfoFlowPraiseAdapter extends QfModuleAdapter<InfoFlowPraiseEntity, BaseView> {

    private Context mContext;
    private InfoFlowPraiseEntity mEntity;

    public InfoFlowPraiseAdapter(Context context, InfoFlowPraiseEntity entity) {
        this.mContext = context;
        this.mEntity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // The fixed type 141 tells the outer list which holder kind this module uses.
        return 141;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pai_participate, parent, false);
        return new BaseView(view);
    }

    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int extraOffset) {
        holder.setText(R.id.name_nearby, mEntity.username);
        ((LayerIconsAvatar) holder.getView(R.id.ca_avatar)).loadSelf(mEntity.avatar, mEntity.badges);
        ((UserLevelLayout) holder.getView(R.id.sex_nearby)).addUserGroup(mEntity.tags);
        // TextUtils.isEmpty treats both null and an empty string as missing, so either case shows
        // the fixed placeholder text.
        if (TextUtils.isEmpty(mEntity.signature))
            holder.setText(R.id.sign_message, "这人很懒，什么都没有留下...");
        else
            holder.setText(R.id.sign_message, mEntity.signature);
        // The listener is replaced on each bind. The jump passes false here instead of reading a
        // login flag from the entity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.jumpIntent(mContext, mEntity.direct, false);
            }
        });
    }


    @Override
    public InfoFlowPraiseEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
