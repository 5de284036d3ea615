/*
 * Binds recommended sections, each an image and a name, into a RecyclerView. setData replaces the
 * items and the module position. onBindViewHolder fills a row and wires its click to open the
 * section's target and log the section's fid with that position. loadImage shows a randomly chosen
 * color while the image loads or when it fails.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowSectionRecommendEntity;
import com.pelmevex.app70702.util.StaticUtil;
import com.pelmevex.app70702.util.UmengAnalyticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wangjing.imageloader.ImageLoader;
import com.wangjing.utilslibrary.FastClickUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SectionRecommendAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<InfoFlowSectionRecommendEntity.ItemsBean> infos;
    private LayoutInflater mLayoutInflater;
    /**
     * Used by loadImage to choose a placeholder color on every bind.
     */
    private Random random;
    private int modulePosition;

    public SectionRecommendAdapter(Context context) {
        mContext = context;
        random = new Random();
        infos = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mLayoutInflater.inflate(R.layout.item_section_recommmend_item, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        final InfoFlowSectionRecommendEntity.ItemsBean info = infos.get(position);
        loadImage(viewHolder.simpleDraweeView, info.getImage());
        viewHolder.tvTitle.setText(info.getName());
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClickUtils.isFastDoubleClick()) {
                    return;
                }
                Utils.jumpIntent(mContext, info.getDirect(), info.getNeed_login());
                UmengAnalyticsUtils.umengModuleClick(214, 0, info.getFid(), modulePosition);
            }
        });
    }

    /**
     * Replaces the contents of the adapter's own list instead of keeping the caller's list; a null
     * list makes addAll throw.
     */
    public void setData(List<InfoFlowSectionRecommendEntity.ItemsBean> infos, int modulePosition) {
        this.infos.clear();
        this.infos.addAll(infos);
        this.modulePosition = modulePosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return infos != null ? infos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A single fixed view type, so every row uses the same layout; RecyclerView pools recycled
        // holders by this value.
        return 1005;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        SimpleDraweeView simpleDraweeView;
        TextView tvTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The whole inflated row serves as the click target.
            this.rootView = itemView;
            simpleDraweeView = itemView.findViewById(R.id.simpleDraweeView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    private void loadImage(SimpleDraweeView simpleDraweeView, String url) {
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        // nextInt(7) returns 0 to 6, so only the first seven color drawables are used, and a row
        // can get a different color each time it is rebound.
        Drawable colorsDrawable = StaticUtil.ChangeColorsDrawable[random.nextInt(7)];
        // FIT_XY stretches the color to fill the view whatever its shape.
        hierarchy.setPlaceholderImage(colorsDrawable, ScalingUtils.ScaleType.FIT_XY);
        hierarchy.setFailureImage(colorsDrawable, ScalingUtils.ScaleType.FIT_XY);
        // The image is requested at 100 by 100, and a null url becomes the text null through the
        // string concatenation.
        ImageLoader.loadResize(simpleDraweeView, "" + url, 100, 100);
    }
}
