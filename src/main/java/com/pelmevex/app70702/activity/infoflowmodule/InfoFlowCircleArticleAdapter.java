/*
 * Declares a one-row info-flow module that inflates the single-image item layout for a circle
 * article entity. Its bind step sets nothing, so the row keeps the layout's default content.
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
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowCircleArticleEntity;

public class InfoFlowCircleArticleAdapter extends QfModuleAdapter<InfoFlowCircleArticleEntity, BaseView> {


    private Context mContext;
    private InfoFlowCircleArticleEntity mEntity;


    public InfoFlowCircleArticleAdapter(Context aContext, InfoFlowCircleArticleEntity aEntity) {
        this.mContext = aContext;
        this.mEntity = aEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_one_image, parent, false);
        return new BaseView(view);
    }

    /**
     * No data from `mEntity` is applied, so each bound row shows the inflated layout exactly as it
     * is.
     */
    @Override
    public void onQfBindViewHolder(BaseView holder, int position, int payload) {

    }




    @Override
    public int getItemViewType(int position) {
        return 606;
    }

    @Override
    public InfoFlowCircleArticleEntity getBindData() {
        return mEntity;
    }

    /**
     * The module always contributes exactly one row.
     */
    @Override
    public int getItemCount() {
        return 1;
    }
}
