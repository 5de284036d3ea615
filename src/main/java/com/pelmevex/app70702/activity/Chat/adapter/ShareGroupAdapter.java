/*
 * Lists the user's groups for sharing and reports taps to the owning screen through its Handler.
 * In multi mode the chosen state is not kept here. It is read from the caller's recentlyList,
 * which this adapter edits in place, and from selectedEntities, the ids chosen earlier, which are
 * never removed. The screen therefore shares recentlyList with the adapter and learns of each
 * change from message 1.
 */
package com.pelmevex.app70702.activity.Chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app70702.entity.chat.MyGroupEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups of ShareGroupActivity. Single mode: a tap sends what 100 with the group as a
 * ChatRecentlyEntity. Multi mode: a tap adds the group to the screen's chosen list or takes it
 * out, then sends what 1; groups the caller chose before (selectedEntities) show as chosen and
 * stay so.
 */
public class ShareGroupAdapter extends RecyclerView.Adapter<ShareGroupAdapter.GroupViewHolder> {
    private final Context context;
    private final boolean isMultiChoose;
    private final Handler handler;
    /**
     * Shared with the caller and changed in place by taps; its entries are matched to groups by
     * comparing their uid with the group's eid.
     */
    private final List<ChatRecentlyEntity> recentlyList;
    private final List<String> selectedEntities;
    private final List<MyGroupEntity.MyGroupList.MyGroupData> groups = new ArrayList<>();

    public ShareGroupAdapter(Context context, boolean isMultiChoose, Handler handler, List<ChatRecentlyEntity> recentlyList, List<String> selectedEntities, int chooseNum) {
        this.context = context;
        this.isMultiChoose = isMultiChoose;
        this.handler = handler;
        this.recentlyList = recentlyList;
        // A null list becomes an empty one, so contains() can be called later without a null
        // check.
        this.selectedEntities = selectedEntities == null ? new ArrayList<>() : selectedEntities;
    }

    public void setData(List<MyGroupEntity.MyGroupList.MyGroupData> list) {
        groups.clear();
        groups.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.item_share_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        MyGroupEntity.MyGroupList.MyGroupData group = groups.get(position);
        holder.name.setText(group.getName());
        holder.choose.setVisibility(isMultiChoose ? View.VISIBLE : View.GONE);
        // A group counts as chosen if it was chosen before the screen opened or is in the shared
        // list now.
        boolean chosen = selectedEntities.contains(group.getEid()) || indexOf(group.getEid()) >= 0;
        holder.itemView.setSelected(chosen);
        holder.choose.setImageResource(chosen ? R.drawable.bg_photo_grid_checked : R.drawable.bg_photo_grid_unchecked);
        holder.itemView.setOnClickListener(v -> {
            // Built anew on every tap from the group's eid, name and cover, with the last argument
            // true.
            ChatRecentlyEntity entity = new ChatRecentlyEntity(group.getEid(), group.getName(), group.getCover(), true);
            if (!isMultiChoose) {
                handler.sendMessage(Message.obtain(handler, 100, entity));
                return;
            }
            // A group chosen before the screen opened cannot be unchosen: the tap does nothing and
            // no message is sent.
            if (selectedEntities.contains(group.getEid())) {
                return;
            }
            // Toggles membership. A group with eid "7" that is not in recentlyList is added;
            // tapped again, indexOf finds it at its index and it is removed.
            int index = indexOf(group.getEid());
            if (index >= 0) {
                recentlyList.remove(index);
            } else {
                recentlyList.add(entity);
            }
            // Only this row is redrawn, taking its position at click time. Its mark is recomputed
            // from both lists in onBindViewHolder.
            notifyItemChanged(holder.getAdapterPosition());
            handler.sendEmptyMessage(1);
        });
    }

    /**
     * Linear search that returns the index of the first entry whose uid equals the argument, or
     * -1. Every entry's uid must be non-null, because equals is called on it.
     */
    private int indexOf(String uid) {
        for (int i = 0; i < recentlyList.size(); i++) {
            if (recentlyList.get(i).getUid().equals(uid)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        final ImageView choose;
        final TextView name;

        GroupViewHolder(View itemView) {
            super(itemView);
            choose = itemView.findViewById(R.id.iv_choose);
            name = itemView.findViewById(R.id.tv_group_name);
        }
    }
}
