package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowGoodsEntity;
import com.pelmevex.app70702.util.StatisticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.wangjing.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of the goods-recommendation module (215), in a row of cells.
 * Each cell shows the item's picture, title and second line; a tap opens the item's link. The
 * first commit lacks this class.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.CellHolder> {

    private final Context mContext;
    private final List<InfoFlowGoodsEntity.ItemsBean> mItems = new ArrayList<>();
    /** The module's position in the whole feed. */
    private int mModulePosition;

    public GoodsAdapter(Context context) {
        mContext = context;
    }

    /** Shows these items; modulePosition is the module's position in the whole feed. */
    public void setData(List<InfoFlowGoodsEntity.ItemsBean> items, int modulePosition) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        mModulePosition = modulePosition;
        notifyDataSetChanged();
    }
    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellHolder(LayoutInflater.from(mContext).inflate(R.layout.item_feed_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        final InfoFlowGoodsEntity.ItemsBean item = mItems.get(position);
        holder.title.setText(item.getTitle());
        String image = item.getImage();
        holder.image.setVisibility(TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(image)) {
            ImageLoader.load(holder.image, image);
        }
        String desc = item.getPrice();
        holder.desc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        holder.desc.setText(desc);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtils.getInstance().addItem(item.getId());
                Utils.jumpIntent(mContext, item.getDirect(), item.getNeed_login());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class CellHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView desc;

        CellHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_cell_image);
            title = itemView.findViewById(R.id.tv_cell_title);
            desc = itemView.findViewById(R.id.tv_cell_desc);
        }
    }
}
