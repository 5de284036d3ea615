/*
 * Shows a single search-bar row as a vlayout module: binding sets its text from an
 * InfoFlowSearchEntity, and a tap on the row picks a search destination from the global search
 * mode. Mode 2 opens PowerfulSearchActivity, mode 3 hands the configured search URL to
 * Utils.jumpIntent, and any other mode opens ForumSearchActivity. The mode is read at tap time, so
 * a change to the setting takes effect without rebinding.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Forum.ForumSearchActivity;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowSearchEntity;
import com.pelmevex.app70702.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app70702.util.BaseSettingUtils;
import com.pelmevex.app70702.util.Utils;

public class InfoFlowSearchAdapter extends QfModuleAdapter<InfoFlowSearchEntity, InfoFlowSearchAdapter.MainViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private InfoFlowSearchEntity data;
    private LayoutInflater mLayoutInflater;

    public InfoFlowSearchAdapter(Context context, InfoFlowSearchEntity data) {
        this.mContext = context;
        mLayoutHelper = new LinearLayoutHelper();
        // Exactly one row; getItemCount returns this value.
        mCount = 1;
        this.data = data;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_forum_search, parent, false));
    }

    @Override
    public InfoFlowSearchEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, final int position, int offsetTotal) {
        // With null data, neither the text nor the click listener is set.
        if (data != null) {
            holder.tv_text.setText(data.getText());
            holder.fl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    if (BaseSettingUtils.getInstance().getSearchMode() == 2) {
                        intent.setClass(mContext, PowerfulSearchActivity.class);
                    } else {
                        // Mode 3 returns before startActivity, because the URL jump replaces the
                        // activity start and the intent would still have no target class.
                        if (BaseSettingUtils.getInstance().getSearchMode() == 3) {
                            String url = BaseSettingUtils.getInstance().getSearch_Url();
                            Utils.jumpIntent(mContext, url, false);
                            return;
                        }
                        intent.setClass(mContext, ForumSearchActivity.class);
                    }
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Holds the label and the clickable root frame of the inflated row.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text;
        FrameLayout fl_root;

        public MainViewHolder(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            fl_root = itemView.findViewById(R.id.fl_root);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type shared by every row that this adapter creates.
        return 131;
    }


}
