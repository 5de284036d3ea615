/*
 * Placeholder module with a single row that fills most of the screen with a LoadingView. The view
 * shows a spinner while the state is LOADING. After showFailure, it shows the failure view with
 * the stored error code.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import config.AppConfig;
import com.cyrofen.base.wedgit.LoadingView;
import com.wangjing.utilslibrary.DeviceUtils;

public class PaiLoadingAdapter extends QfModuleAdapter<Object, BaseViewHolder> {
    private Context mContext;
    /**
     * Starts as LOADING; in this class only showFailure changes it, and nothing sets it back.
     */
    private int mState = LOADING;
    private int mErrorCode;

    public PaiLoadingAdapter(Context context) {
        this.mContext = context;
    }

    private static final int LOADING = 1;
    private static final int FAILURE = 2;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = new BaseViewHolder(new LoadingView(mContext));
        return baseViewHolder;
    }

    @Override
    public void onQfBindViewHolder(BaseViewHolder holder, int position, int offsetTotal) {
        LoadingView loadingView = (LoadingView) holder.getConvertView();
        // The row's height is the screen height minus 95dp, so the loading view covers nearly the
        // whole page.
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, AppConfig.SCREENHEIGHT - DeviceUtils.dp2px(mContext,95)));
        if(mState == LOADING){
            loadingView.showLoading();
        }else{
            loadingView.showFailed(mErrorCode);
        }
    }

    /**
     * Stores the error code and switches to FAILURE; notifyDataSetChanged then rebinds the row,
     * which calls showFailed.
     */
    public void showFailure(int errorCode, View.OnClickListener listener) {
        mState = FAILURE;
        mErrorCode = errorCode;
        notifyDataSetChanged();
    }

    @Override
    public Object getBindData() {
        // The module carries no data.
        return null;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1014;
    }
}
