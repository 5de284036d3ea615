/*
 * Adds one divider row to the delegate list, with its style set by an integer type passed at
 * construction. That type is returned as the view type, and onCreateViewHolder inflates the
 * matching layout from it. No data is bound: getBindData returns null and the bind step does
 * nothing.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app70702.base.module.QfModuleAdapter;

public class InfoFlowDividerAdapter extends QfModuleAdapter<Object, BaseViewHolder> {

    private Context mContext;
    private int mDividerType;

    public InfoFlowDividerAdapter(Context context, int infoDividerType) {
        this.mContext = context;
        this.mDividerType = infoDividerType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Using the divider type as the view type keeps dividers of different styles in separate
        // recycle pools, so a holder is reused only for the same layout.
        return mDividerType;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        // Type 2 picks the short line, 3 the thick one, 4 the short left-aligned one and 5 the
        // transparent one.
        switch (viewType) {
            case 1:
            // The default shares case 1's branch, so a type such as 0 or 9 gets the plain divider
            // layout.
            default:
                inflate = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_thread, parent, false);
                break;
            case 2:
                inflate = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_short_thread, parent, false);
                break;
            case 3:
                inflate = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_thick, parent, false);
                break;
            case 4:
                inflate = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_short_thread_left, parent, false);
                break;
            case 5:
                inflate = LayoutInflater.from(mContext).inflate(R.layout.info_flow_item_divider_transparent_thread, parent, false);
                break;
        }
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onQfBindViewHolder(final BaseViewHolder holder, final int position, final int totalCount) {
    }

    @Override
    public Object getBindData() {
        return null;
    }

    @Override
    public int getItemCount() {
        // Each divider adapter supplies exactly one row.
        return 1;
    }
}
