package com.pelmevex.app70702.activity.infoflowmodule.adapter;

import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app70702.util.StatisticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.wangjing.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The icons of one page of the icon-entrance module (201), in a grid.
 * Each cell shows the item's picture, title and second line; a tap opens the item's link. The
 * first commit lacks this class.
 */
public class IconEntranceItemAdapter extends RecyclerView.Adapter<IconEntranceItemAdapter.CellHolder> {

    private final Context mContext;
    private final List<InfoFlowIconEntranceEntity.Item> mItems = new ArrayList<>();
    /** Whether the icons take the alternate (round) style, icon_style 1. */
    private final boolean mRoundIcon;

    public IconEntranceItemAdapter(Context context, List<InfoFlowIconEntranceEntity.Item> items, boolean roundIcon) {
        mContext = context;
        if (items != null) {
            mItems.addAll(items);
        }
        mRoundIcon = roundIcon;
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellHolder(LayoutInflater.from(mContext).inflate(R.layout.item_feed_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        final InfoFlowIconEntranceEntity.Item item = mItems.get(position);
        holder.title.setText(item.getTitle());
        String image = item.getIcon();
        holder.image.setVisibility(TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(image)) {
            ImageLoader.load(holder.image, image);
        }
        String desc = item.getDesc();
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
