/*
 * Shows tags as labels. setData copies the given tags into the adapter's own list, treating null
 * as empty, and redraws. Each row inflates item_profile_tag and applies the tag's name and any
 * nonzero colour and background resources.
 */
package com.pelmevex.app70702.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.my.TagsData;

import java.util.ArrayList;
import java.util.List;

/** The profile editor's tags, each a label in its own colours (TagsData textColor/background). */
public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagHolder> {
    private final Context context;
    private final List<TagsData> tags = new ArrayList<>();

    public TagsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TagsData> data) {
        tags.clear();
        if (data != null) {
            tags.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagHolder(LayoutInflater.from(context).inflate(R.layout.item_profile_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TagHolder holder, int position) {
        TagsData tag = tags.get(position);
        holder.text.setText(tag.getName());
        // Zero means the tag has no colour, so the call is skipped and the view keeps whatever
        // colour it already has. A nonzero value is resolved as a colour resource id.
        if (tag.getTextColor() != 0) {
            holder.text.setTextColor(ContextCompat.getColor(context, tag.getTextColor()));
        }
        if (tag.getBackground() != 0) {
            // A nonzero background is applied as a drawable resource id; zero skips the call.
            holder.text.setBackgroundResource(tag.getBackground());
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        final TextView text;

        TagHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_tag);
        }
    }
}
