/*
 * Lists keyword replies as colored text rows. Row 0 shows its title unnumbered and never gets a
 * click handler. Later rows are prefixed with their position and, once a listener is set, pass
 * their title to onKeyWordSelected. The caller supplies the rows with setKeyWords and the listener
 * with setClickListener.
 */
package com.pelmevex.app70702.activity.Chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.cyrofen.base.entity.chat.KeyWordReplyEntity;

import java.util.ArrayList;
import java.util.List;

public class KeyWordReplyAdapter extends RecyclerView.Adapter {

    /**
     * Can become null through setKeyWords; getItemCount then reports 0, so onBindViewHolder is not
     * reached.
     */
    public List<KeyWordReplyEntity> keyWords = new ArrayList<>();
    public Context context;
    public KeyWordReplyAdapter.OnKeyWordClickListener clickListener;

    public interface OnKeyWordClickListener {
        void onKeyWordSelected(String keyword);
    }

    public KeyWordReplyAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return keyWords == null ? 0 : keyWords.size();
    }

    public void setKeyWords(List<KeyWordReplyEntity> keyWords) {
        // Stores the caller's list itself, so later changes to that list show only after another
        // notify.
        this.keyWords = keyWords;
        notifyDataSetChanged();
    }

    public void setClickListener(KeyWordReplyAdapter.OnKeyWordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        KeyWordViewHolder holder = (KeyWordViewHolder) viewHolder;
       final KeyWordReplyEntity entity = keyWords.get(i);

        // Position 2 titled "Hours" shows "2.Hours"; numbering effectively starts at 1 because row
        // 0 is unnumbered.
        if (i != 0) {
            holder.textView.setText(i + "." + entity.getTitle());
        } else {
            holder.textView.setText("" + entity.getTitle());
        }

        String color = entity.getColor();
        // A value such as "FF0000" gets '#' prepended, while one containing '#' anywhere is passed
        // as is. Color.parseColor throws IllegalArgumentException for a string it cannot read.
        if (color != null && !TextUtils.isEmpty(color)) {
            if (color.contains("#")) {
                holder.textView.setTextColor(Color.parseColor(color));
            } else {
                holder.textView.setTextColor(Color.parseColor("#" + color));
            }

        } else {
            // With no color the row uses the color_222222 resource.
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_222222));
        }


        // The listener is read here at bind time, not when it is set, so it must be set before the
        // rows bind.
        if (clickListener != null && i != 0) {

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onKeyWordSelected(entity.getTitle());

                }
            });

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        KeyWordViewHolder keyWordViewHolder = new KeyWordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_normal_textview, viewGroup, false));
        return keyWordViewHolder;
    }

    public static class KeyWordViewHolder extends BaseView {
        public TextView textView;

        public KeyWordViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) getView(R.id.textview);
        }
    }
}
