/*
 * recentChats groups the IM client's one-to-one messages by conversation and orders the groups
 * newest first. showConversations turns each group into a row of a LinearLayout inside a
 * ScrollView. The list is rebuilt from scratch in init, on every onResume and whenever the IM
 * listener reports a received message or a status change. The listener is added in init and
 * removed in onDestroyView. getContentView must run before init, because showConversations writes
 * into list.
 */
package com.pelmevex.app70702.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseHomeFragment;
import com.pelmevex.app70702.util.ActivityNavigator;
import com.pelmevex.app70702.util.ChatTimeUtils;
import com.pelmevex.app70702.util.LinkOpener;
import com.pelmevex.app70702.util.MessageSummaryUtil;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import user.UserManager;

/**
 * The message tab (the chat list) of the main screen: the tab config makes it for a "message"
 * module with newInstance(1, "") (a type, 1 in the main tab, and a title). It lists the one-to-one
 * chats that the IM client holds for the signed-in user, newest first: who, the last message, its
 * time and the unread count; a row opens that chat (link chat?uid=). Signed out, it offers the
 * sign-in.
 */
public class ChatFragment extends BaseHomeFragment {
    public int type;
    public String title;
    /**
     * Created in getContentView; every showConversations call clears it and fills it again.
     */
    private LinearLayout list;

    /**
     * Only received messages and status changes trigger a rebuild; command messages, syncs and
     * removals leave the list as it is.
     */
    private final QfImClient.MessageListener messageListener = new QfImClient.MessageListener() {
        @Override
        public void onMessageStatusChanged(QfMessage message) {
            list.post(ChatFragment.this::showConversations);
        }

        @Override
        public void onMessageReceived(QfMessage message) {
            list.post(ChatFragment.this::showConversations);
        }

        @Override
        public void onCmdMessage(QfMessage message) {
        }

        @Override
        public void onMessagesSynced() {
        }

        @Override
        public void onMessageRemoved(QfMessage message) {
        }
    };

    public static ChatFragment newInstance(int type, String title) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
            title = args.getString("title");
        }
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    protected void init() {
        QfImClient.INSTANCE.addMessageListener(messageListener);
        showConversations();
    }

    @Override
    public void onResume() {
        super.onResume();
        // list is null until getContentView has run, so a resume before the view exists does
        // nothing.
        if (list != null) {
            showConversations();
        }
    }

    @Override
    public void onDestroyView() {
        QfImClient.INSTANCE.removeMessageListener(messageListener);
        super.onDestroyView();
    }

    private void showConversations() {
        // Clearing first makes every call a full rebuild, so repeated callbacks never stack
        // duplicate rows.
        list.removeAllViews();
        if (!UserManager.getInstance().isLogin()) {
            TextView login = new TextView(getContext());
            login.setText(R.string.chat_list_login);
            login.setPadding(0, 60, 0, 60);
            login.setGravity(android.view.Gravity.CENTER);
            login.setOnClickListener(v -> ActivityNavigator.startLoginActivity(getContext()));
            list.addView(login);
            return;
        }
        for (Map.Entry<String, List<QfMessage>> chat : recentChats()) {
            String uid = chat.getKey();
            String name = uid;
            int unread = 0;
            // The name ends up as the last non-empty nickname in the chat: from_nickname on
            // messages with direct 0, to_nickname on the others, and uid if none is set. Only
            // direct-0 messages with read_status 1 count as unread. Example: a direct-0 message
            // with read_status 1, then one with to_nickname B, then a direct-0 message with an
            // empty from_nickname give the name B and an unread count of 1.
            for (QfMessage message : chat.getValue()) {
                if (message.getDirect() == 0) {
                    name = TextUtils.isEmpty(message.getStringExt("from_nickname")) ? name : message.getStringExt("from_nickname");
                    unread += message.getRead_status() == 1 ? 1 : 0;
                } else {
                    name = TextUtils.isEmpty(message.getStringExt("to_nickname")) ? name : message.getStringExt("to_nickname");
                }
            }
            QfMessage last = last(chat.getValue());
            // Inflating against list without attaching gives the row the list's layout params;
            // addView below attaches it. The unread text is blank when the count is 0.
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_chat_conversation, list, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(name);
            ((TextView) row.findViewById(R.id.tv_content)).setText(MessageSummaryUtil.getSummary(last));
            ((TextView) row.findViewById(R.id.tv_time)).setText(ChatTimeUtils.formatTime(new Date(last.getSend_time())));
            ((TextView) row.findViewById(R.id.tv_unread)).setText(unread > 0 ? String.valueOf(unread) : "");
            // A copy is needed because name is reassigned above, and the click lambda can capture
            // only an effectively final variable.
            String nickname = name;
            // Uri.encode escapes the nickname so that spaces or & cannot break the query; a
            // nickname of a b becomes a%20b.
            row.setOnClickListener(v -> LinkOpener.open(getContext(), getString(R.string.app_name_pinyin)
                    + "://chat?uid=" + uid + "&nickname=" + Uri.encode(nickname), false));
            list.addView(row);
        }
    }

    /** The one-to-one chats the IM client holds, by the other user, each with its messages in the order they came, newest chat first. */
    public static List<Map.Entry<String, List<QfMessage>>> recentChats() {
        // The LinkedHashMap keeps conversations in first-seen order and each message list in the
        // client's order. The later sort is stable, so chats with equal newest times keep that
        // order.
        Map<String, List<QfMessage>> chats = new LinkedHashMap<>();
        for (QfMessage message : QfImClient.INSTANCE.getMessages()) {
            if (message.getChat_type() == 1) {
                chats.computeIfAbsent(message.getConversation(), id -> new ArrayList<>()).add(message);
            }
        }
        List<Map.Entry<String, List<QfMessage>>> newestFirst = new ArrayList<>(chats.entrySet());
        // Comparing b before a sorts the chats by their newest send_time, descending.
        newestFirst.sort((a, b) -> Long.compare(last(b.getValue()).getSend_time(), last(a.getValue()).getSend_time()));
        return newestFirst;
    }

    /**
     * Needs a non-empty list, because get(0) throws otherwise; recentChats only builds lists that
     * got at least one message.
     */
    private static QfMessage last(List<QfMessage> messages) {
        QfMessage last = messages.get(0);
        for (QfMessage message : messages) {
            // >= lets a later message win a tie, so send times 5, 9, 9 pick the third message.
            if (message.getSend_time() >= last.getSend_time()) {
                last = message;
            }
        }
        return last;
    }
}
