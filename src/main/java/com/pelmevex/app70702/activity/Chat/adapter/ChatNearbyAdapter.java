/*
 * Holds people plus one footer row, so getItemCount is always people.size() + 1 and the footer
 * sits at position people.size(). addData converts each feed item's data to InfoFlowNearByPeople
 * through a fastjson round trip and appends it; clear empties the list. The screen drives the
 * footer through setFootState, and only in state 8 does a footer tap post FootView_GET_DATA_AGAIN
 * to the screen's handler.
 */
package com.pelmevex.app70702.activity.Chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.NearbyActivity;
import com.pelmevex.app70702.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The people of NearbyActivity (the feed items' data as InfoFlowNearByPeople: name, distance,
 * signature), then a footer: 5 loading more, 7 no more, 8 failed, where a tap asks the screen to
 * load again.
 */
public class ChatNearbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1;
    private final Context context;
    private final Handler handler;
    private final List<InfoFlowNearByPeople> people = new ArrayList<>();
    /**
     * Starts at 5, so the footer shows loading before any data arrives.
     */
    private int footState = 5;

    public ChatNearbyAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void addData(List<ModuleItemEntity> items) {
        for (ModuleItemEntity item : items) {
            // The data is serialised and parsed back, so fields match by JSON name; keys the data
            // lacks leave those fields at their defaults.
            people.add(JSON.parseObject(JSON.toJSONString(item.getData()), InfoFlowNearByPeople.class));
        }
        notifyDataSetChanged();
    }

    public void clear() {
        people.clear();
        notifyDataSetChanged();
    }

    public void setFootState(int footState) {
        this.footState = footState;
        // The last position is always the footer, so only that row rebinds.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // E.g. with 3 people, positions 0 to 2 are people rows and 3 is the footer.
        return position == people.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer layout's root has to be a TextView, since onBindViewHolder casts itemView to
        // one.
        int layout = viewType == TYPE_FOOTER ? R.layout.item_footer_nearby : R.layout.item_chat_nearby;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == people.size()) {
            TextView foot = (TextView) holder.itemView;
            // Any state other than 5 or 7 shows the failure text.
            foot.setText(footState == 5 ? "正在加载中..." : footState == 7 ? "已经全部加载完毕" : "加载失败，点击重新加载");
            // Set to null in the other states so a recycled footer does not keep an earlier retry
            // tap.
            foot.setOnClickListener(footState == 8 ? v -> handler.sendEmptyMessage(NearbyActivity.FootView_GET_DATA_AGAIN) : null);
            return;
        }
        InfoFlowNearByPeople person = people.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(person.getUsername());
        ((TextView) holder.itemView.findViewById(R.id.tv_distance)).setText(person.getNear_distance());
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(person.getSignature());
    }

    @Override
    public int getItemCount() {
        // One more than the list for the footer, so an empty list still shows it.
        return people.size() + 1;
    }
}
