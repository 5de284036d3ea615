package com.pelmevex.app70702.activity.infoflowmodule.viewholder;

import android.view.View;

import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

/** A row of the feed's and the app's lists: a {@link BaseViewHolder}. */
public class BaseView extends BaseViewHolder {

    public BaseView(View view) {
        super(view);
    }
}
