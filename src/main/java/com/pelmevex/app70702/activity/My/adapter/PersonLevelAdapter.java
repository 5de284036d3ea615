/*
 * Shows one row per auth group or achievement, each with its text in tv_level. The adapter keeps
 * its own copy of the list, and setData replaces the whole list and redraws every row.
 */
package com.pelmevex.app70702.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.my.UserTagEntity;

import java.util.ArrayList;
import java.util.List;

/** A profile's auth groups and achievements (UserTagEntity's groups), one row each. */
public class PersonLevelAdapter extends RecyclerView.Adapter<PersonLevelAdapter.LevelHolder> {
    private final Context context;
    /**
     * The adapter's own list, so later changes to the caller's list do not affect the rows until
     * setData. A null list leaves it empty.
     */
    private final List<UserTagEntity.GroupsBean> groups = new ArrayList<>();

    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> groups) {
        this.context = context;
        if (groups != null) {
            this.groups.addAll(groups);
        }
    }

    public void setData(List<UserTagEntity.GroupsBean> data) {
        groups.clear();
        if (data != null) {
            groups.addAll(data);
        }
        // The whole list changes, so every row is redrawn.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LevelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LevelHolder(LayoutInflater.from(context).inflate(R.layout.item_person_level, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LevelHolder holder, int position) {
        holder.text.setText(groups.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static class LevelHolder extends RecyclerView.ViewHolder {
        final TextView text;

        LevelHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_level);
        }
    }
}
