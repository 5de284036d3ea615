/*
 * Lists article titles as plain TextViews built in code, and ItemDivider spaces them out. setData
 * replaces the whole list and redraws it. Each bound row opens its item's direct link through
 * LinkOpener when tapped.
 */
package com.pelmevex.app70702.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.chat.ServicePushMixedEntity;
import com.pelmevex.app70702.util.LinkOpener;

import java.util.ArrayList;
import java.util.List;

/** The articles after the first of a service account's mixed push: a title each, a tap opens it. */
public class MixedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<ServicePushMixedEntity> data = new ArrayList<>();

    /** A thin gap between the articles. */
    public static class ItemDivider extends RecyclerView.ItemDecoration {
        /**
         * One density unit rounded to whole pixels: density 2.75 gives 3 px, density 1 gives 1 px.
         */
        private final int gap;

        public ItemDivider(Context context) {
            gap = Math.round(context.getResources().getDisplayMetrics().density);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Only the bottom edge gets the gap, so the last item has one below it too.
            outRect.set(0, 0, 0, gap);
        }
    }

    public MixedItemAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ServicePushMixedEntity> items) {
        // Clears before copying, so setData replaces rather than appends.
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder is an empty anonymous subclass because RecyclerView.ViewHolder is abstract,
        // and the row is a bare TextView with no layout file.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServicePushMixedEntity item = data.get(position);
        ((TextView) holder.itemView).setText(item.getTitle());
        // The listener is set again on every bind, so a recycled row opens the item it now shows,
        // not the one bound before.
        holder.itemView.setOnClickListener(v -> LinkOpener.open(context, item.getDirect(), false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
