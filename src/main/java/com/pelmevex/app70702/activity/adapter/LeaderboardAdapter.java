/*
 * Lays out avatars in a row. setData replaces the user list and the total together.
 * getItemViewType sorts entries by whether uid is null: a bare TextView shows the total and calls
 * the more-listener when tapped, and an ImageView shows a user's avatar. onMoreClickListener is
 * read only at tap time, so it can be set after rows are bound.
 */
package com.pelmevex.app70702.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.util.AvatarLoader;
import com.pelmevex.app70702.entity.live.userBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The avatars of those who rewarded a post, in a row; the entry with no user (the last) shows the
 * total and opens the full list.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<userBean> users = new ArrayList<>();
    private int totalCount;
    private Function0<Unit> onMoreClickListener;

    public LeaderboardAdapter(Context context, HashMap<String, Object> params, boolean small) {
        this.context = context;
    }

    public void setData(List<userBean> list, int totalCount) {
        users.clear();
        users.addAll(list);
        this.totalCount = totalCount;
        notifyDataSetChanged();
    }

    public void setOnMoreClickListener(Function0<Unit> listener) {
        this.onMoreClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // An entry with a null uid gets type 1 and every other entry gets type 0. For example,
        // five users plus one entry without a uid give five avatars and one count.
        return users.get(position).uid == null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous holder is enough because the row is the whole item view. The view class is
        // chosen from the type decided above.
        return new RecyclerView.ViewHolder(viewType == 1 ? new TextView(context) : new ImageView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the view's class, which matches the type chosen in getItemViewType for this
        // position.
        if (holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setText(String.valueOf(totalCount));
            holder.itemView.setOnClickListener(v -> {
                // A null listener makes the tap do nothing, so the count can be shown before a
                // listener is set.
                if (onMoreClickListener != null) {
                    onMoreClickListener.invoke();
                }
            });
        } else {
            AvatarLoader.loadAvatar((ImageView) holder.itemView, users.get(position).avatar);
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
