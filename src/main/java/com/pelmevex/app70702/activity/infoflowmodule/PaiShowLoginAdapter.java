/*
 * Shows a single full-width row that prompts the user to log in. It is laid out by a
 * LinearLayoutHelper and reports one item with no bound data. The row is a LoadingView built in
 * code and switched to its go-login state during binding. Tapping it opens LoginActivity.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import config.AppConfig;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.DeviceUtils;

public class PaiShowLoginAdapter extends QfModuleAdapter<Object, BaseViewHolder> {

    private static final int LOADING = 1;
    private static final int FAILURE = 2;
    private Context mContext;

    public PaiShowLoginAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // The module has only one row, so every position reports the same view type.
        return 1014;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Object getBindData() {
        // No bound data is needed, because the row's image and text come from ConfigHelper and
        // string resources.
        return null;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder's view is this LoadingView itself, which is why onQfBindViewHolder can cast
        // getConvertView() back to LoadingView.
        LoadingView loadingView = new LoadingView(mContext);
        return new BaseViewHolder(loadingView);
    }

    @Override
    public void onQfBindViewHolder(BaseViewHolder holder, int position, int itemCount) {
        LoadingView loadingView = (LoadingView) holder.getConvertView();
        // The height is AppConfig.SCREENHEIGHT minus 95dp converted by DeviceUtils.dp2px; for
        // example, if dp2px returns 190 and SCREENHEIGHT is 1920, the row is 1730 px tall.
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppConfig.SCREENHEIGHT - DeviceUtils.dp2px(mContext,95)));
        loadingView.showGoLoginInAdapter(ConfigHelper.getGoLoginDrawable(mContext),mContext.getResources().getString(R.string.pai_friend_dynamic_not_loading));
        // A new click listener replaces the old one on each bind.
        loadingView.setOnEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
            }
        });
    }
}
