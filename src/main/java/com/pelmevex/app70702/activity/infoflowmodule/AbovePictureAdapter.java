/*
 * Module adapter for a vlayout list that always shows exactly one row. The row has a header view
 * and a horizontal RecyclerView of picture cards backed by a PicCardAdapter. The entity passed to
 * the constructor is returned by getBindData and is bound into the header config and the cards on
 * each bind. isHaveDesc chooses which direct field the header uses and is also passed to
 * PicCardAdapter. The caller's shared view pool is handed to the inner list.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.AbovePictureEntiy;

public class AbovePictureAdapter extends QfModuleAdapter<AbovePictureEntiy, AbovePictureAdapter.MainViewHolder> {

    /**
     * Set to 1 in the constructor and never changed, so the module always renders a single row.
     */
    private int mCount = 0;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private RecyclerView.RecycledViewPool mRecycledViewPool;
    private AbovePictureEntiy data;
    private LayoutInflater mLayoutInflater;
    private boolean isHaveDesc;

    /**
     * Uses the description-direct variant of the header by default.
     */
    public AbovePictureAdapter(Context context, AbovePictureEntiy data, RecyclerView.RecycledViewPool viewPool) {
        this(context, data, viewPool, true);
    }

    public AbovePictureAdapter(Context context, AbovePictureEntiy data, RecyclerView.RecycledViewPool viewPool, boolean isHaveDesc) {
        this.mContext = context;
        this.mLayoutHelper = new LinearLayoutHelper();
        this.mCount = 1;
        this.data = data;
        this.mRecycledViewPool = viewPool;
        this.isHaveDesc = isHaveDesc;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same constant type, 2041, because the adapter has only one
        // kind of row.
        return 2041;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new MainViewHolder(
                mLayoutInflater.inflate(R.layout.item_above_picture, parent, false),
                mContext,
                mRecycledViewPool, isHaveDesc);
    }

    @Override
    public AbovePictureEntiy getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int modulePosition) {
        // A null entity skips binding, and any exception thrown during binding is printed and
        // swallowed.
        try {
            if (data != null) {
                // The two header configs differ only in their direct target. When true it comes
                // from getDesc_direct, and when false from getDirect.
                if (isHaveDesc) {
                    holder.topView.setConfig(new ModuleTopConfig.Builder()
                            .title(data.getTitle())
                            .desc_status(data.getDesc_status())
                            .desc_content(data.getDesc_content())
                            .desc_direct(data.getDesc_direct())
                            .show_title(data.getShow_title())
                            .build());
                } else {
                    holder.topView.setConfig(new ModuleTopConfig.Builder()
                            .title(data.getTitle())
                            .desc_status(data.getDesc_status())
                            .desc_content(data.getDesc_content())
                            .desc_direct(data.getDirect())
                            .show_title(data.getShow_title())
                            .build());
                }

                // The module position is forwarded with the items, so the card adapter has it for
                // its own use.
                holder.picAdapter.setData(data.getItems(), modulePosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Builds the inner horizontal list and its adapter once, when the row is created. Later binds
     * only pass new data to picAdapter.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {

        private ClassicModuleTopView topView;
        private RecyclerView rv;
        private PicCardAdapter picAdapter;

        public MainViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool recycledViewPool, boolean isHaveDesc) {
            super(itemView);
            topView = itemView.findViewById(R.id.topView_item_above_picture);
            rv = itemView.findViewById(R.id.rv_item_above_picture);
            // The shared pool lets inner lists in different rows reuse card views instead of
            // inflating new ones.
            rv.setRecycledViewPool(recycledViewPool);
            rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            picAdapter = new PicCardAdapter(context, isHaveDesc);
            rv.setAdapter(picAdapter);
        }
    }
}
