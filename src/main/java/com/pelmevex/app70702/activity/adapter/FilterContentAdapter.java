/*
 * Shows one filter category per row: a title and a 4-column grid of options drawn by a nested
 * FilterSelectAdapter. Binding stamps each option with its category's sortid and kindid. It also
 * makes sure one option is selected, defaulting to the first. Tapping an unselected option makes
 * it the only selected one in its category, restyles it and posts a FilterSelectEvent tagged
 * "fliter_select" with that option on the app bus. Tapping the already selected option does
 * nothing.
 */
package com.pelmevex.app70702.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.forum.SortData;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

import java.util.List;

import event.FilterSelectEvent;

public class FilterContentAdapter extends RecyclerView.Adapter {
    public List<SortData> sortList;
    public Context context;

    public FilterContentAdapter(Context context, List<SortData> sortList) {
        this.context = context;
        this.sortList = sortList;
    }

    @Override
    public int getItemCount() {
        return sortList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ClassifyViewHolder classifyViewHolder = (ClassifyViewHolder) viewHolder;
        final List<SortData.DataEntity> selects = sortList.get(i).getSelect();
        // A category with a null option list is left unbound, so a reused row keeps the title and
        // grid of the category it showed before.
        if (selects == null) {
            return;
        }

        SortData sortData = sortList.get(i);
        int sortid = sortData.getSortid();
        int kindid = sortData.getKindid();
        boolean isHas = false;
        // Copying sortid and kindid onto every option lets an event carry its category with the
        // option alone.
        for (int j = 0; j < selects.size(); j++) {
            SortData.DataEntity entity = selects.get(j);
            entity.setSortid(sortid);
            entity.setKindid(kindid);
            if (entity.isSelect()) {
                isHas = true;
            }
        }

        // If no option is selected, the first one becomes selected. An empty list has none to
        // select.
        if (!isHas && !selects.isEmpty()) {
            selects.get(0).setSelect(true);
        }

        // A new adapter and layout manager are made on every bind. The grid shares the option list
        // with the category, so selection changes are written into the SortData objects themselves
        // and survive rebinding.
        final FilterSelectAdapter filterSelectAdapter = new FilterSelectAdapter(context, selects);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        classifyViewHolder.selectList.setLayoutManager(gridLayoutManager);
        classifyViewHolder.selectList.setAdapter(filterSelectAdapter);
        // With no item animator, the grid redraws without change animations after a tap.
        classifyViewHolder.selectList.setItemAnimator(null);

        filterSelectAdapter.setItemClickListener(new FilterSelectAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                TextView v = (TextView) view;
                // Selects the tapped option and clears the rest. For example, with A selected and
                // a tap on C at index 2: A is cleared at k=0, B at k=1, and at k=2 C is selected
                // and the event is posted.
                for (int k = 0; k < selects.size(); k++) {
                    SortData.DataEntity entity = selects.get(k);
                    if (k == i) {
                        // Returning skips the refresh. Options before this index were already set
                        // unselected, which changes nothing while only this one was selected.
                        if (entity.isSelect()) {
                            return;
                        } else {
                            // The tapped cell is styled right away. The refresh below then rebinds
                            // every cell from its flag.
                            v.setTextColor(ConfigHelper.getColorMainInt(context));
                            Drawable leftCheckDrawable = ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected);
                            v.setBackground(leftCheckDrawable);
                            entity.setSelect(true);
                            FilterSelectEvent filterSelectEvent = new FilterSelectEvent();
                            filterSelectEvent.setTag("fliter_select");
                            filterSelectEvent.setEntity(entity);
                            MyApplication.getBus().post(filterSelectEvent);
                        }
                    } else {
                        entity.setSelect(false);
                    }
                }
                // The refresh restyles the cleared options, which would otherwise still look
                // selected.
                filterSelectAdapter.notifyDataSetChanged();
            }
        });
        classifyViewHolder.classifyName.setText(sortList.get(i).getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View sortView = LayoutInflater.from(context).inflate(R.layout.item_filter_content, viewGroup, false);
        return new ClassifyViewHolder(sortView);
    }

    public class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView selectList;
        public TextView classifyName;

        public ClassifyViewHolder(@NonNull View itemView) {
            super(itemView);
            classifyName = itemView.findViewById(R.id.tv_classify_name);
            selectList = itemView.findViewById(R.id.rv_select);
        }
    }
}
