/*
 * Shows one module row made of a header and up to three tappable image-and-title slots, all taken
 * from one InfoFlowTasksEntity. The constructor fixes the row count at one and keeps the entity,
 * which setData may later replace. onQfBindViewHolder pushes the entity's header fields into the
 * top view, blanks the slots the item list cannot fill, and fills the rest. Each filled slot goes
 * through loadImage, which sizes the image from the screen width and loads it with a colour
 * placeholder.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowTasksEntity;
import com.pelmevex.app70702.util.StaticUtil;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.wangjing.imageloader.ImageOptions;
import com.qianfan.qfimage.QfImage;
import com.wangjing.utilslibrary.DeviceUtils;

import java.util.List;
import java.util.Random;

/**
 * 任务三图模块
 */
public class InfoFlowTasksAdapter extends QfModuleAdapter<InfoFlowTasksEntity, InfoFlowTasksAdapter.MainViewHolder> {
    /**
     * Keeps the header and three title/image pairs in arrays indexed 0 to 2, so the bind loops can
     * reach slot i directly.
     */
    static class MainViewHolder extends RecyclerView.ViewHolder {
        BaseModuleTopView baseModuleTopView;//头部
        TextView[] tvShowTitle;
        ImageView[] smvImage;
        public MainViewHolder(View itemView) {
            super(itemView);
            baseModuleTopView = itemView.findViewById(R.id.top);
            tvShowTitle = new TextView[3];
            smvImage = new ImageView[3];
            tvShowTitle[0] = itemView.findViewById(R.id.tv_title1);
            smvImage[0] = itemView.findViewById(R.id.smv_image1);
            tvShowTitle[1] = itemView.findViewById(R.id.tv_title2);
            smvImage[1] = itemView.findViewById(R.id.smv_image2);
            tvShowTitle[2] = itemView.findViewById(R.id.tv_title3);
            smvImage[2] = itemView.findViewById(R.id.smv_image3);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
        }
    }
    private Context mContext;
    private LayoutHelper mLayoutHelper;//复杂布局
    /**
     * Set to 1 in the constructor and never changed here, so getItemCount reports one row.
     */
    private int mCount = 0;
    private LayoutInflater mLayoutInflater;
    private InfoFlowTasksEntity data;
    private Random random;

    public InfoFlowTasksAdapter(Context mContext, InfoFlowTasksEntity data) {
        this.mContext = mContext;
        mLayoutHelper = new LinearLayoutHelper();//添加复杂单元布局
        this.mCount = 1;
        this.data = data;
        this.random = new Random();
        this.mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(mLayoutInflater.inflate(R.layout.item_picture_tasks, parent, false));
    }

    @Override
    public InfoFlowTasksEntity getBindData() {
        return data;
    }

    @Override
    public void onQfBindViewHolder(MainViewHolder holder, int position, final int offsetTotal) {
        // With no entity nothing is rebound, and a recycled holder keeps whatever it showed
        // before.
        if (data == null) {
            return;
        }
        holder.baseModuleTopView.setConfig(new ModuleTopConfig.Builder().title(data.getTitle()).show_title(data.getShow_title())
                .desc_status(data.getDesc_status()).desc_content(data.getDesc_content()).desc_direct(data.getDirect()).build());
        List<InfoFlowTasksEntity.ItemsBean> items = data.getItems();
        if (items == null) {
            return;
        }
        // The cap of i <= 2 matches the three slots in MainViewHolder. With fewer items, the
        // remaining slots are cleared.
        for (int i = items.size(); i <= 2; i++) {
            holder.tvShowTitle[i].setText("");
            holder.smvImage[i].setImageDrawable(null);
            holder.smvImage[i].setOnClickListener(null);
        }
        // Fills slots 0 to 2 in list order and ignores items past the third. Each item is captured
        // for its own click listener, so a tap uses that slot's direct, login flag and task id.
        for (int i = 0; i < items.size() && i <= 2; i++) {
            InfoFlowTasksEntity.ItemsBean item = items.get(i);
            holder.tvShowTitle[i].setText(item.getTitle());
            // Concatenating with "" turns a null image into the string "null" rather than passing
            // null to the loader.
            loadImage(holder.smvImage[i], "" + item.getImage(), i);
            holder.smvImage[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jumpIntent(mContext, item.getDirect(), item.getNeed_login());
                    // 216 is the same code getItemViewType returns. offsetTotal is the position
                    // the caller passed to this bind.
                    UmengAnalyticsUtils.umengModuleClick(216, 0, offsetTotal, item.getTask_id());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        return 216;
    }

    /**
     * Only swaps the reference and does not notify, so the caller must trigger a rebind for the
     * new data to show.
     */
    public void setData(InfoFlowTasksEntity data) {
        this.data = data;
    }

    private void loadImage(ImageView smvImage, String image, int position) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) smvImage.getLayoutParams();
        // Three columns share the screen width less 56dp, and height is that width divided by 0.7.
        // For example, 1080px wide at density 3 gives (1080 - 168) / 3 = 304, then 304 / 0.7 =
        // 434px. The cast requires mContext to be an Activity.
        int heigh = (int) ((DeviceUtils.getScreenWidth((Activity) mContext) - DeviceUtils.dp2px(mContext, 56)) / 3 / 0.7f);
        params.height = heigh;
        // Masking with 0x07 keeps the index in 0..7. Here position is the slot 0..2, so each slot
        // always gets the same placeholder.
        Drawable palceHolderdrawable = StaticUtil.ChangeColorsDrawable[position & 0x07];
        QfImage.INSTANCE.loadImage(smvImage, image, ImageOptions.Companion.placeholder(palceHolderdrawable)
                .errorImage(palceHolderdrawable)
                .centerCrop()
                .build());
    }

}
