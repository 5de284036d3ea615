/*
 * Provides one module row that holds a header view and a two-column grid of topics, for a list
 * assembled from module adapters. The constructor stores the module data and a shared view pool.
 * Each holder sets up its nested grid once, and each bind pushes the header config and the items
 * into that grid's adapter.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.TextTopicEntiy;

public class TextTopicAdapter extends QfModuleAdapter<TextTopicEntiy, TextTopicAdapter.MainHolder> {

    private Context mContext;
    /**
     * Set to 1 in the constructor, so the module renders as a single item.
     */
    private int mCount = 0;
    private LayoutInflater mLayoutInflater;
    private LayoutHelper mLayoutHelper;
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    private TextTopicEntiy data;

    public TextTopicAdapter(Context context, TextTopicEntiy data, RecyclerView.RecycledViewPool recycledViewPool) {
        mContext = context;

        // A linear helper lays out the single row within the parent layout.
        mLayoutHelper = new LinearLayoutHelper();
        mCount = 1;
        this.data = data;
        this.mRecycledViewPool = recycledViewPool;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainHolder(mLayoutInflater.inflate(R.layout.item_above_picture, parent, false), mContext, mRecycledViewPool);
    }

    @Override
    public TextTopicEntiy getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(final MainHolder holder, int position, int modulePosition) {
        // Any exception while binding is printed and not rethrown; the row then shows only what
        // was set before the failure.
        try {
            // With null data, this bind sets nothing on the holder.
            if (data != null) {
                holder.topView.setConfig(new ModuleTopConfig.Builder()
                        .title(data.getTitle())
                        .desc_status(data.getDesc_status())
                        .desc_content(data.getDesc_content())
                        .desc_direct(data.getDirect())
                        .show_title(data.getShow_title())
                        .build());

                // The grid's adapter receives the items and this module's position.
                holder.topicAdapter.setData(data.getItems(), modulePosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        return 217;
    }

    static class MainHolder extends RecyclerView.ViewHolder {

        private ClassicModuleTopView topView;
        private RecyclerView rv;
        private TopicAdapter topicAdapter;

        /**
         * The grid is configured once per holder, because each addItemDecoration call adds another
         * decoration and doing it on bind would stack the spacing. Sharing the pool lets the
         * nested grids of several rows reuse each other's item views.
         */
        public MainHolder(View itemView, Context context, RecyclerView.RecycledViewPool recycledViewPool) {
            super(itemView);
            topView = itemView.findViewById(R.id.topView_item_above_picture);
            rv = itemView.findViewById(R.id.rv_item_above_picture);
            rv.setRecycledViewPool(recycledViewPool);
            rv.setLayoutManager(new GridLayoutManager(context, 2));
            rv.addItemDecoration(new GridSpaceItemDecoration(context, 15));
            topicAdapter = new TopicAdapter(context);
            rv.setAdapter(topicAdapter);
        }
    }
}
