/*
 * Renders a horizontal picture-slide module as one row of the outer list: a title header above a
 * horizontally scrolling RecyclerView driven by PictureSlipAdapter. The holder builds the inner
 * list once and attaches a RecycledViewPool supplied from outside, so nested lists can share
 * recycled item views. Each bind pushes the header config into the holder, then passes the
 * entity's items, a layer flag, the offset and the image style to the inner adapter. setData swaps
 * the entity without notifying, so new data appears only on the next bind.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.wangjing.utilslibrary.DeviceUtils;
import com.wangjing.utilslibrary.LogUtils;

public class InfoFlowPictureSlipAdapter extends QfModuleAdapter<InfoFlowPictureSlipEntity, InfoFlowPictureSlipAdapter.MainViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private InfoFlowPictureSlipEntity data;
    private LayoutInflater mLayoutInflater;
    /**
     * The constructor sets this to 1, so the module always fills exactly one row of the outer
     * list.
     */
    private int mCount = 0;
    private RecyclerView.RecycledViewPool mRecycledViewPool;

    public InfoFlowPictureSlipAdapter(Context mContext, InfoFlowPictureSlipEntity data, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = mContext;
        mLayoutHelper = new LinearLayoutHelper();
        this.mCount = 1;
        this.data = data;
        mRecycledViewPool = recycledViewPool;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_info_flow_new_module_template, parent, false), mContext, mRecycledViewPool);
    }

    @Override
    public InfoFlowPictureSlipEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, int offsetTotal) {
        LogUtils.e("wxq", "position========" + position);
        LogUtils.e("wxq",
                "offsetTotal========" + offsetTotal + "getAdapterPosition========" + holder.getAdapterPosition() + "getLayoutPosition========" + holder.getLayoutPosition());
        ModuleTopConfig config = new ModuleTopConfig.Builder().title(data.getTitle()).show_title(data.getShow_title()).
                desc_status(data.getDesc_status()).desc_content(data.getDesc_content()).desc_direct(data.getDirect()).build();
        holder.topView.setConfig(config);

        // A show_layer of 0 becomes true for the inner adapter. offsetTotal is passed on unchanged
        // together with the items.
        holder.topicAdapter.setData(data.getItems(), data.getShow_layer() == 0, offsetTotal);
        holder.topicAdapter.setmImageStyle(data.getStyle());
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Replaces the entity without calling any notify method; the new data is shown only when the
     * row is bound again.
     */
    public void setData(InfoFlowPictureSlipEntity data) {
        this.data = data;
    }

    /**
     * This is an inner class rather than a static one, so setRlvParams can read the adapter's
     * mContext.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {

        ClassicModuleTopView topView;
        RecyclerView recyclerView;
        PictureSlipAdapter topicAdapter;


        public MainViewHolder(View view, Context context, RecyclerView.RecycledViewPool recycledViewPool) {
            super(view);
            topView = view.findViewById(R.id.top);
            recyclerView = view.findViewById(R.id.rv_normal);
            topicAdapter = new PictureSlipAdapter(context);
            // The shared pool lets sibling nested lists reuse each other's recycled item views
            // instead of each keeping its own.
            recyclerView.setRecycledViewPool(recycledViewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(topicAdapter);

            setRlvParams(recyclerView);
        }

        /**
         * Sets the right padding to 0 and a 15dp bottom margin. The cast needs the list's parent
         * in item_info_flow_new_module_template to be a ConstraintLayout; any other parent throws
         * ClassCastException.
         */
        private void setRlvParams(RecyclerView rlv) {
            rlv.setPadding(rlv.getPaddingLeft(), rlv.getPaddingTop(), 0, rlv.getBottom());
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rlv.getLayoutParams();
            layoutParams.bottomMargin = DeviceUtils.dp2px(mContext, 15);
            rlv.setLayoutParams(layoutParams);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }
    @Override
    public void onViewAttachedToWindow(MainViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        LogUtils.e("onViewAttachedToWindow", "=================================");
    }

    @Override
    public int getItemViewType(int position) {
        // The fixed type 202 tells the outer list which holder kind this module uses.
        return 202;
    }
}
