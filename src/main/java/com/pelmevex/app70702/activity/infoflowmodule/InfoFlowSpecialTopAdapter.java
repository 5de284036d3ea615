/*
 * Draws the opening row of a special topic: its title, a tag picture loaded with ImageLoader when
 * the entity has an icon, and a tap that follows the topic's link. It shares the entity type with
 * InfoFlowSpecialFootAdapter but uses its own layout and view type 1151.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.wangjing.imageloader.ImageLoader;

import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app70702.util.Utils;

/**
 * The head of a special topic (module 115): its mark picture and title; a tap opens the topic. The first commit lacks this class.
 */
public class InfoFlowSpecialTopAdapter extends QfModuleAdapter<InfoFlowSpecialEntity, BaseViewHolder> {

    private final Context mContext;
    private final InfoFlowSpecialEntity mEntity;

    public InfoFlowSpecialTopAdapter(Context context, InfoFlowSpecialEntity entity) {
        mContext = context;
        mEntity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_special_head, parent, false));
    }

    @Override
    public void onQfBindViewHolder(BaseViewHolder holder, int position, int offsetTotal) {
        TextView title = holder.getView(R.id.tv_title);
        // A null title shows as empty text.
        title.setText(mEntity.getTitle());
        ImageView tag = holder.getView(R.id.imv_tag);
        // Both branches set visibility because holders are recycled: a tag hidden for an entity
        // without an icon must be shown again for one that has an icon.
        if (TextUtils.isEmpty(mEntity.getIcon())) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            // The load runs on every bind, so a recycled tag view gets this entity's picture
            // instead of the one it showed before.
            ImageLoader.load(tag, mEntity.getIcon());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty link leaves the tap without effect.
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
        return 1151;
    }
}
