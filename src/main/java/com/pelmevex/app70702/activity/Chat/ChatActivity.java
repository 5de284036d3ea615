/*
 * Runs one chat screen: init reads the partner from the intent, connects the IM client if it needs
 * it, builds the adapter over the conversation and registers messageListener, which stays
 * registered until onDestroy. Incoming messages for this uid, status changes and both send results
 * all lead to refresh. send appends the new message to the adapter's conversation before handing
 * it to ImManager, so it shows at once and is redrawn when the callback arrives. The quote state
 * is quoted plus the quote view: the adapter's quote listener sets it and the next send consumes
 * it.
 */
package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app70702.util.MessageSummaryUtil;
import com.qianfan.qfim.core.ImManager;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import im.ImConnector;
import user.UserManager;

/**
 * A one-to-one chat with "uid" (shown as "nickname" with the avatar "headimagename"): the messages
 * the IM client holds for that user, oldest first, through the first commit's ChatActivityAdapter;
 * what the user types is sent through the IM client, and what arrives from the other side shows.
 * A message quoted from the long-press menu shows above the input ("sender：summary", as the rows
 * show a quote) and goes with the next message sent, as its "reference_message".
 */
public class ChatActivity extends BaseActivity {
    /** The uid of the one-to-one chat on show (the chat adapter reads it for the other party). */
    public static String toUserUid;
    public String uid;
    public String nickname;
    public String headimagename;
    private LinearLayoutManager layoutManager;
    private ChatActivityAdapter adapter;
    /**
     * The message picked for quoting, or null when none; send attaches it to one message and then
     * resets it to null.
     */
    private QfMessage quoted;
    private TextView quote;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final QfImClient.MessageListener messageListener = new QfImClient.MessageListener() {
        @Override
        public void onMessageStatusChanged(QfMessage message) {
            // Any status change, in any conversation, triggers a full reload; the message passed
            // in is not inspected.
            refresh();
        }

        @Override
        public void onMessageReceived(QfMessage message) {
            // This listener is global, so messages for other conversations also arrive here and
            // are ignored; only those whose conversation equals the partner's uid are appended.
            if (TextUtils.equals(uid, message.getConversation())) {
                adapter.getConversation().getMessageList().add(message);
                refresh();
            }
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

    @Override
    protected void init(Bundle savedInstanceState) {
        uid = getIntent().getStringExtra("uid");
        nickname = getIntent().getStringExtra("nickname");
        headimagename = getIntent().getStringExtra("headimagename");
        // Static, so it keeps the uid of the most recently opened chat for code outside this
        // instance; nothing here clears it.
        toUserUid = uid;
        setContentView(R.layout.activity_chat);
        TextView title = findViewById(R.id.tv_title);
        // Falls back to the screen's own title when the nickname extra is null or empty.
        title.setText(TextUtils.isEmpty(nickname) ? getString(R.string.screen_chat_activity) : nickname);
        if (ImConnector.INSTANCE.needsConnect()) {
            ImConnector.INSTANCE.connect();
        }
        RecyclerView list = findViewById(R.id.rv_chat);
        layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        adapter = new ChatActivityAdapter(this, uid, nickname, nickname, headimagename, null, 1, null,
                handler, null, false);
        list.setAdapter(adapter);
        quote = findViewById(R.id.tv_quote);
        // Only one quote is held at a time, so a later long-press quote replaces the earlier one
        // and its bar text.
        adapter.setQuoteListener(quoteMessage -> {
            quoted = quoteMessage;
            quote.setText(quoteMessage.getStringExt("from_nickname") + "：" + MessageSummaryUtil.getSummary(quoteMessage));
            quote.setVisibility(View.VISIBLE);
        });
        // Registered only after the adapter exists, because the listener writes to adapter; the
        // matching remove is in onDestroy.
        QfImClient.INSTANCE.addMessageListener(messageListener);
        // Initial load of the conversation's rows.
        refresh();

        EditText input = findViewById(R.id.et_content);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            // Trimmed, so input made only of spaces sends nothing and stays in the box uncleared.
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                input.setText("");
                send(text);
            }
        });
    }

    /** The chat list's layout manager (the adapter scrolls through it). */
    public LinearLayoutManager getListView() {
        return layoutManager;
    }

    private void send(String text) {
        UserManager user = UserManager.getInstance();
        // The from_ and to_ keys written here are the ones read back elsewhere, e.g. from_nickname
        // for the quote line and by ChatRecentlyActivity for names and avatars.
        JSONObject ext = new JSONObject();
        try {
            ext.put("from_uid", String.valueOf(user.getUid()));
            ext.put("from_nickname", user.getUserName());
            ext.put("from_avatar", user.getAvatar());
            ext.put("to_nickname", nickname);
            ext.put("to_avatar", headimagename);
            // The whole quoted message is serialised with fastjson; the quote is cleared and its
            // bar hidden here, before the message is sent.
            if (quoted != null) {
                ext.put("reference_message", JSON.toJSONString(quoted));
                quoted = null;
                quote.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QfMessage message = new QfMessage(UUID.randomUUID().toString(), 1, user.getImAccount(), uid, 1, 1, 2,
                System.currentTimeMillis(), text, ext.toString(), 1);
        // Added to the local list before sending, so it shows while the send is pending; neither
        // callback removes it, both only reload.
        adapter.getConversation().getMessageList().add(message);
        ImManager.Companion.getInstance().sendTextMessage(1, message, new ImManager.SendCallback() {
            @Override
            public void onSuccess(@NonNull QfMessage sent) {
                refresh();
            }

            @Override
            public void onFailure(@NonNull QfMessage failed, int code, @NonNull String msg) {
                refresh();
            }
        });
    }

    /** Reloads the rows from the conversation and shows the last one. */
    private void refresh() {
        // Both messages go on the same handler in this order, so message 0 is always handled
        // before message 1.
        adapter.uiHandler.sendEmptyMessage(0);
        adapter.uiHandler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        // Removed before the base class tears down, so no later IM event reaches this screen's
        // adapter.
        QfImClient.INSTANCE.removeMessageListener(messageListener);
        super.onDestroy();
    }
}
