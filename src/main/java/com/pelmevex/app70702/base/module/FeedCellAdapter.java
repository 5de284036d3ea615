/*
 * Generic cell list for feed modules: it keeps its own copy of the items, turns each into a Cell
 * through the subclass's cell() at bind time, and fills item_feed_cell's image, title and
 * description. A tap goes to onCellClick, which counts the cell id and jumps to its link;
 * subclasses may override it to filter or add to that.
 */
package com.pelmevex.app70702.base.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.util.StatisticsUtils;
import com.pelmevex.app70702.util.Utils;
import com.wangjing.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of a feed module (item_feed_cell): each shows its item's picture, title and second line,
 * and a tap opens the item's link. A subclass says what an item shows and opens.
 */
public abstract class FeedCellAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context mContext;
    private final List<T> mItems = new ArrayList<>();

    protected FeedCellAdapter(Context context) {
        mContext = context;
    }

    /** What this item's cell shows and the link it opens. */
    protected abstract CellModuleAdapter.Cell cell(T item);

    /** Shows these items. */
    public void setData(List<T> items) {
        // The items are copied, so later changes to the caller's list show only after setData is
        // called again; null gives an empty list.
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** A tap on a cell: counts the item and opens its link. */
    protected void onCellClick(CellModuleAdapter.Cell cell) {
        StatisticsUtils.getInstance().addItem(cell.id);
        Utils.jumpIntent(mContext, cell.direct, cell.needLogin);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_feed_cell, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CellModuleAdapter.Cell cell = cell(mItems.get(position));
        ImageView image = holder.itemView.findViewById(R.id.iv_cell_image);
        TextView title = holder.itemView.findViewById(R.id.tv_cell_title);
        TextView desc = holder.itemView.findViewById(R.id.tv_cell_desc);
        title.setText(cell.title);
        // An empty image or description hides its view with GONE; visibility is set on every bind
        // because recycled rows may have hidden it before.
        image.setVisibility(TextUtils.isEmpty(cell.image) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(cell.image)) {
            ImageLoader.load(image, cell.image);
        }
        desc.setVisibility(TextUtils.isEmpty(cell.desc) ? View.GONE : View.VISIBLE);
        desc.setText(cell.desc);
        // A new listener per bind captures this position's cell, so a recycled row never opens an
        // earlier item's link.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCellClick(cell);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
