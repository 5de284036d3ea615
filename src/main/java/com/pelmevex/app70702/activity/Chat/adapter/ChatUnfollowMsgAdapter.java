/*
 * Shows a list of chat conversations, one row each, filled from each conversation's last message.
 * The owning screen fills it through addAllData, which appends, and clearData, which empties it.
 * Both redraw the whole list, so replacing the content takes clearData followed by addAllData.
 * Rows are inflated from item_chat_unfollow_msg, and ConversationViewHolder keeps their two text
 * views.
 */
package com.pelmevex.app70702.activity.Chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.pelmevex.app70702.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversations of UnfollowMessageActivity, in the order given: the peer's name (the "nick"
 * attribute of the last message, else the peer's IM id) and the last message's text.
 */
public class ChatUnfollowMsgAdapter extends RecyclerView.Adapter<ChatUnfollowMsgAdapter.ConversationViewHolder> {
    private final Context context;
    private final Activity activity;
    /**
     * Owned by the adapter: the caller's elements are copied in, so later changes to the caller's
     * list are not seen until it is passed again.
     */
    private final List<EMConversation> conversations = new ArrayList<>();

    public ChatUnfollowMsgAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list shows every
     * conversation twice.
     */
    public void addAllData(List<EMConversation> list) {
        conversations.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        conversations.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params without being added to it here.
        return new ConversationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_unfollow_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        EMConversation conversation = conversations.get(position);
        // The name and the text both come from this one message, read again on every bind.
        EMMessage last = conversation.getLastMessage();
        holder.name.setText(last.getStringAttribute("nick", conversation.conversationId()));
        holder.content.setText(last.getText());
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    static class ConversationViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView content;

        ConversationViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
