/*
 * Builds the share targets once in init from ChatFragment.recentChats, then works on two lists:
 * chats, the rows, and chosen, the targets picked in multi mode, which both adapters read. A row
 * tap either shares at once or toggles that row in chosen; group picks come back through
 * onActivityResult and are appended to chosen. The right title is both the switch into multi mode
 * and, once in it, the submit button. The screen is registered on the app bus from init to
 * onDestroy, and any ShareChatEvent finishes it.
 */
package com.pelmevex.app70702.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.databinding.ItemShareChatAvatarBinding;
import com.pelmevex.app70702.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app70702.entity.my.ChatRecentlysEntity;
import com.pelmevex.app70702.event.chat.ShareChatEvent;
import com.pelmevex.app70702.fragment.ChatFragment;
import com.pelmevex.app70702.util.ApiUtils;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The recent chats to share something into (the share panel's 发送给好友; callers put the share
 * entity as "entity"): the one-to-one chats the IM client holds, as the message tab lists them.
 * A tap shares into that chat; 多选 picks several, their avatars shown above the list, and 完成
 * shares into them all. 选择群组 picks among the user's groups in ShareGroupActivity, which shares
 * into a group at once, or in multi mode adds the groups chosen there to this screen's. A share
 * goes through ApiUtils.requestShareChat; once sent (ShareChatEvent) the screen closes.
 */
public class ChatRecentlyActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to the ShareGroupActivity result.
     */
    private static final int REQUEST_GROUPS = 1;

    public ShareEntity entity;
    /**
     * False until the right title is first tapped; nothing sets it back, so multi mode lasts for
     * the rest of the screen's life.
     */
    private boolean isMultiChoose;
    private final List<ChatRecentlyEntity> chats = new ArrayList<>();
    /**
     * Targets picked in multi mode, in pick order; AvatarAdapter shows them and indexOf tests
     * membership by uid.
     */
    private final List<ChatRecentlyEntity> chosen = new ArrayList<>();
    private TextView rightTitle;
    private RecyclerView chosenList;
    private RecyclerView recyclerView;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_recently);
        // Registered before any share can be sent, so its ShareChatEvent reaches onEvent;
        // unregistered in onDestroy.
        MyApplication.getBus().register(this);
        entity = (ShareEntity) getIntent().getSerializableExtra("entity");
        setBaseBackToolbar(findViewById(R.id.tool_bar), getString(R.string.screen_chat_recently_activity));
        rightTitle = findViewById(R.id.tv_right_title);
        chosenList = findViewById(R.id.rv_chosen);
        recyclerView = findViewById(R.id.recyclerView);
        // Each entry maps a chat key, used as uid and as default name, to that chat's messages.
        for (Map.Entry<String, List<QfMessage>> chat : ChatFragment.recentChats()) {
            String name = chat.getKey();
            String avatar = "";
            // Every message is walked, so the last non-empty value wins: direct 0 reads the from_
            // fields, any other direction the to_ fields. E.g. [direct 0 with from_nickname A,
            // direct 1 with to_nickname B] gives name B; with no avatar found it stays "".
            for (QfMessage message : chat.getValue()) {
                if (message.getDirect() == 0) {
                    name = TextUtils.isEmpty(message.getStringExt("from_nickname")) ? name : message.getStringExt("from_nickname");
                    avatar = TextUtils.isEmpty(message.getStringExt("from_avatar")) ? avatar : message.getStringExt("from_avatar");
                } else {
                    name = TextUtils.isEmpty(message.getStringExt("to_nickname")) ? name : message.getStringExt("to_nickname");
                    avatar = TextUtils.isEmpty(message.getStringExt("to_avatar")) ? avatar : message.getStringExt("to_avatar");
                }
            }
            chats.add(new ChatRecentlyEntity(chat.getKey(), name, avatar, false));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ChatAdapter());
        chosenList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chosenList.setAdapter(new AvatarAdapter());
        // The first tap only enters multi mode and shows the still-empty selection; later taps
        // share to everything chosen, and do nothing while chosen is empty.
        rightTitle.setOnClickListener(v -> {
            if (!isMultiChoose) {
                isMultiChoose = true;
                showChosen();
            } else if (!chosen.isEmpty()) {
                // The last argument is true for this multi-target share and false for the
                // single-row share in ChatAdapter.
                ApiUtils.requestShareChat(this, getSupportFragmentManager(), chosen, entity, true);
            }
        });
        findViewById(R.id.tv_choose_group).setOnClickListener(v -> {
            // Only chosen entries whose isGroup is true go to the picker, as uid strings under
            // "entity", with chosen.size() as chooseNum and the share entity as shareEntity.
            ArrayList<String> groups = new ArrayList<>();
            for (ChatRecentlyEntity chat : chosen) {
                if (chat.isGroup()) {
                    groups.add(chat.getUid());
                }
            }
            startActivityForResult(new Intent(this, ShareGroupActivity.class).putExtra("isMultiChoose", isMultiChoose)
                    .putExtra("entity", groups).putExtra("chooseNum", chosen.size()).putExtra("shareEntity", entity), REQUEST_GROUPS);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or data-less result leaves the selection as it is.
        if (requestCode == REQUEST_GROUPS && resultCode == RESULT_OK && data != null) {
            // The groups picked there are appended after the targets already chosen; the "entity"
            // extra is read as a ChatRecentlysEntity.
            chosen.addAll(((ChatRecentlysEntity) data.getSerializableExtra("entity")).getList());
            showChosen();
        }
    }

    /** The chosen chats' avatars, the done button with their count, the rows' marks. */
    private void showChosen() {
        // E.g. three picks show 完成(3); with none the title is plain 完成 and the avatar strip is
        // hidden.
        rightTitle.setText(chosen.isEmpty() ? "完成" : "完成(" + chosen.size() + ")");
        chosenList.setVisibility(chosen.isEmpty() ? View.GONE : View.VISIBLE);
        chosenList.getAdapter().notifyDataSetChanged();
        // Rebinding every row updates each mark's image and its visibility, which also changes on
        // entering multi mode.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Position in chosen of the entry with this uid, or -1; uid equality decides membership, so
     * separate objects with the same uid count as one target.
     */
    private int indexOf(String uid) {
        for (int i = 0; i < chosen.size(); i++) {
            if (chosen.get(i).getUid().equals(uid)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /** A share sent closes this screen. */
    public void onEvent(ShareChatEvent shareChatEvent) {
        // Any ShareChatEvent closes the screen, whichever target the share went to.
        finish();
    }

    private class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The group row layout is reused for chats: tv_group_name and iv_group carry the
            // chat's name and avatar.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_group, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChatRecentlyEntity chat = chats.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_group_name)).setText(chat.getNickname());
            ImageLoader.load(holder.itemView.findViewById(R.id.iv_group), chat.getAvatar());
            ImageView choose = holder.itemView.findViewById(R.id.iv_choose);
            choose.setVisibility(isMultiChoose ? View.VISIBLE : View.GONE);
            // A row shows the checked mark when its uid is in chosen; the mark itself is only
            // visible in multi mode.
            choose.setImageResource(indexOf(chat.getUid()) >= 0 ? R.drawable.bg_photo_grid_checked : R.drawable.bg_photo_grid_unchecked);
            holder.itemView.setOnClickListener(v -> {
                // Outside multi mode a tap shares to this one chat straight away, as a one-element
                // list.
                if (!isMultiChoose) {
                    List<ChatRecentlyEntity> one = new ArrayList<>();
                    one.add(chat);
                    ApiUtils.requestShareChat(ChatRecentlyActivity.this, getSupportFragmentManager(), one, entity, false);
                    return;
                }
                // Toggles: tapping a chosen row removes it by position, otherwise appends it, then
                // the count, avatars and marks are redrawn.
                int index = indexOf(chat.getUid());
                if (index >= 0) {
                    chosen.remove(index);
                } else {
                    chosen.add(chat);
                }
                showChosen();
            });
        }

        @Override
        public int getItemCount() {
            return chats.size();
        }
    }

    private class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemShareChatAvatarBinding binding = ItemShareChatAvatarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // ItemShareChatAvatarBinding.bind looks up the avatar view again on every bind; the
            // image is the chosen entry's avatar at this position.
            ImageLoader.load(ItemShareChatAvatarBinding.bind(holder.itemView).ivAvatar, chosen.get(position).getAvatar());
        }

        @Override
        public int getItemCount() {
            return chosen.size();
        }
    }
}
