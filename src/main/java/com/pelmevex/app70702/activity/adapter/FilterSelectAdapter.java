/*
 * Shows filter options as text cells and styles each from its select flag. A selected cell gets
 * the theme's main color and the skinned selected drawable; any other cell gets the unselected
 * color and background. The adapter changes no flags itself. A tap goes to the ItemClickListener
 * with the bound position, and the owner updates the flags and refreshes.
 */
package com.pelmevex.app70702.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.forum.SortData;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

import java.util.List;

public class FilterSelectAdapter extends RecyclerView.Adapter {
    /**
     * The list is held, not copied, so flag changes made by the owner show at the next bind.
     */
    public List<SortData.DataEntity> entityList;
    public Context context;

    public FilterSelectAdapter(Context context, List<SortData.DataEntity> entityList) {
        this.context = context;
        this.entityList = entityList;
    }

    @Override
    public int getItemCount() {
        return entityList.size();
    }

    public ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        SelectViewHolder selectViewHolder = (SelectViewHolder) viewHolder;
        SortData.DataEntity dataEntity = entityList.get(position);
        // Both branches set the color and the background, so a reused cell does not keep the
        // previous option's look.
        if (dataEntity.isSelect()) {
            selectViewHolder.themeText.setTextColor(ConfigHelper.getColorMainInt(context));
            Drawable leftCheckDrawable = ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected);
            selectViewHolder.themeText.setBackground(leftCheckDrawable);
        } else {
            selectViewHolder.themeText.setTextColor(context.getResources().getColor(R.color.label_unselected));
            selectViewHolder.themeText.setBackgroundResource(R.drawable.single_select_unselected);
        }
        selectViewHolder.themeText.setText(dataEntity.getContent());
        selectViewHolder.themeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at this bind. The listener is read at tap time and
                // must be set by then.
                itemClickListener.onItemClick(view, position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View selectView = LayoutInflater.from(context).inflate(R.layout.item_filter_select, viewGroup, false);
        return new SelectViewHolder(selectView);
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        public TextView themeText;

        public SelectViewHolder(@NonNull View itemView) {
            super(itemView);
            themeText = itemView.findViewById(R.id.ltv_theme);
        }
    }

    /**
     * Passes the tapped cell's view, so the owner can restyle it at once, along with its index in
     * the list.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
