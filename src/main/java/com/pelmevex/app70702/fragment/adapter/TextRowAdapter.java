/*
 * Keeps a growing list of two-line text rows and shows them in the platform's two-line list item.
 * newList makes a vertical RecyclerView already bound to this adapter, so a caller needs only that
 * one call to get a working list. add appends a row and notifies only the inserted position.
 */
package com.pelmevex.app70702.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The plainest list of a tab page (the red-packet and rank tabs): one two-line row per record,
 * its title and its details.
 */
public class TextRowAdapter extends RecyclerView.Adapter<TextRowAdapter.ViewHolder> {
    /**
     * Each entry is a two-element array with the title at index 0 and the details at index 1.
     */
    private final List<CharSequence[]> rows = new ArrayList<>();

    /** A vertical list showing this adapter's rows. */
    public RecyclerView newList(Context context) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(this);
        return list;
    }

    public void add(CharSequence title, CharSequence details) {
        rows.add(new CharSequence[]{title, details});
        // Notifies only the new last index. For example, the third row added is reported at
        // position 2.
        notifyItemInserted(rows.size() - 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the platform layout, whose two TextViews have the ids text1 and text2.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(rows.get(position)[0]);
        holder.details.setText(rows.get(position)[1]);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView details;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            details = itemView.findViewById(android.R.id.text2);
        }
    }
}
