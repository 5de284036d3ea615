/*
 * Shows one feed entry as a single row. The holder draws the title and picture through
 * bindDataOneImage. A tap follows the entry's link, marks the entry read and reports the click.
 * The holder's close control removes this module. The delegate adapter and the module list are
 * kept by reference from the caller, not copied, and go to deleteThisAdapter when the close
 * control fires.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app70702.service.DBService;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;

import java.util.List;

/**
 * A feed entry shown as a banner (module 114): its title over one wide picture, with the entry's
 * bottom line; an ad entry can be closed, which removes the module. The first commit lacks this
 * class.
 */
public class InfoFlowBannerAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    private final Context mContext;
    private final InfoFlowListEntity mEntity;
    private final BaseQfDelegateAdapter mDelegateAdapter;
    private final List<QfModuleAdapter> mAdapters;

    public InfoFlowBannerAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters) {
        mContext = context;
        mEntity = entity;
        mDelegateAdapter = delegateAdapter;
        mAdapters = adapters;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_banner, parent, false));
    }

    @Override
    public void onQfBindViewHolder(final BaseView holder, final int position, final int offsetTotal) {
        holder.bindDataOneImage(mContext, mEntity.getHasRead(), mEntity, new BaseView.CloseAdListener() {
            @Override
            public void closeAd(View view) {
                // Passes the feed's delegate adapter and module list along with this adapter, so
                // this module is the one taken out.
                deleteThisAdapter(mDelegateAdapter, mAdapters, InfoFlowBannerAdapter.this);
            }
        });
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpIntent(mContext, mEntity.getDirect(), mEntity.getNeed_login(), mEntity.getId());
                // The id is stored as a string, after the jump has started, so the entry counts as
                // read once it is opened.
                DBService.insertNewReadEntity(mEntity.getId() + "");
                // Recolors the title right away, so the row looks read without waiting for a
                // rebind.
                holder.updateTitleTextColor(mContext, true);
                // offsetTotal is the value captured at bind time, so it reflects the row's place
                // in the feed when last bound.
                UmengAnalyticsUtils.umengModuleClick(getModuleType(), mEntity.getId(), offsetTotal, 0);
            }
        });
    }

    @Override
    public InfoFlowListEntity getBindData() {
        return mEntity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 114;
    }
}
