/*
 * Shows gifts in a RecyclerView, each with its count and a cover image loaded by ImageLoader,
 * using a gray color as both placeholder and error image. updateGifts copies a non-null list into
 * the adapter's own list and refreshes. A null list leaves the current gifts on screen.
 */
package com.pelmevex.app70702.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.cyrofen.base.entity.gift.GiftDataEntity;

import com.wangjing.imageloader.ImageLoader;
import com.wangjing.imageloader.ImageOptions;

import java.util.ArrayList;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<GiftDataEntity> gifts;

    public GiftAdapter(Context context) {
        this.context = context;
        this.gifts = new ArrayList<>();
    }

    public void updateGifts(List<GiftDataEntity> gifts) {
        // Skipping null keeps the old entries rather than clearing them.
        if (gifts != null) {
            this.gifts.clear();
            this.gifts.addAll(gifts);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        try {
            GiftDataEntity giftDataEntity = gifts.get(i);
            ViewHolder holder = (ViewHolder) viewHolder;
            // Prefixing "" turns the number into text. An int passed straight to setText would be
            // read as a string resource id.
            holder.numText.setText("" + giftDataEntity.getNum());
            // The cover is joined to "" as well, so a null cover becomes the string "null" rather
            // than null.
            ImageLoader.INSTANCE.display(holder.coverImage, "" + giftDataEntity.getCover(), ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView numText;
        public ImageView coverImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            numText = itemView.findViewById(R.id.tv_num);
            coverImage = itemView.findViewById(R.id.sdv_gift);
        }
    }

}
