/*
 * Shows chat conversations whose last message marks the other side as not followed, and lets the
 * user delete them all at once. init fills the list first: loadConversationList reads every
 * conversation from the Hyphenate chat manager, orders them newest first, keeps those with a
 * follow flag of 0 and marks them read. initData then hands that list to the adapter and shows an
 * empty state when nothing matched. The clear button opens a dialog whose confirm button deletes
 * each listed conversation, empties the list and the adapter, and shows the empty state.
 */
package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.adapter.ChatUnfollowMsgAdapter;
import com.cyrofen.base.base.BaseActivity;
import com.pelmevex.app70702.wedgit.dialog.DialogClearMsg;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.wangjing.dbhelper.utils.UserDataUtils;
import com.wangjing.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class UnfollowMessageActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_clear_msg)
    RelativeLayout rl_clear_msg;
    DialogClearMsg dialog;
    ChatUnfollowMsgAdapter adapter;
    /**
     * Filled only by loadConversationList and emptied by clearMsg; initData passes this same list
     * to the adapter.
     */
    List<EMConversation> unFollowConversationList = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_unfollow_message);
        ButterKnife.bind(this);
        setSlideBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        adapter = new ChatUnfollowMsgAdapter(this, this);
        mLoadingView.showLoading(false);
        initListener();
        // Must run before initData, which hands the list to the adapter and checks its size to
        // decide on the empty state.
        loadConversationList();
        initData();
    }

    @Override
    protected void setAppTheme() {

    }

    private void initData() {
        dialog = new DialogClearMsg(mContext);
        LinearLayoutManager topicLinearLayoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        topicLinearLayoutManager.setSmoothScrollbarEnabled(true);
        topicLinearLayoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(topicLinearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        adapter.addAllData(unFollowConversationList);
        // The loading view is dismissed first, so the empty message below replaces it only when no
        // conversation matched.
        mLoadingView.dismissLoadingView();
        if (unFollowConversationList.size() == 0) {
            mLoadingView.showEmpty(mContext.getString(R.string.chat_unfollow_empty_msg), false);
        }

    }

    private void initListener() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rl_clear_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.show();
                // The confirm listener is attached again each time the clear button is tapped,
                // replacing any listener set earlier on that button.
                dialog.getClearMsgButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearMsg();
                        dialog.dismiss();
                        // The adapter is cleared here; clearMsg has already removed the deleted
                        // conversations from unFollowConversationList.
                        adapter.clearData();
                        mLoadingView.showEmpty(mContext.getString(R.string.chat_unfollow_empty_msg), false);
                    }
                });
            }
        });
    }

    /** 清除未关注消息*/
    private void clearMsg() {
        for (ListIterator<EMConversation> it = unFollowConversationList.listIterator(); it.hasNext(); ) {
            // The conversation id comes from the last message: normally its sender; when the
            // sender is the current user (uid 42 gives "42"), getUserName is used instead, so the
            // user's own uid is never passed to deleteConversation.
            EMMessage msg = it.next().getLastMessage();
            String from = msg.getFrom();
            if (from.equals(UserDataUtils.getInstance().getUid() + "")) {
                from = msg.getUserName();
            }
            LogUtils.e("clearMsg",
                    "MyUid: " + UserDataUtils.getInstance().getUid() + "; from: " + from + "; username: " +
                            msg.getStringAttribute("from", "") + "; to: " +
                            msg.getStringAttribute("to", ""));
            // The true argument asks the chat manager to delete the stored messages along with the
            // conversation.
            EMClient.getInstance().chatManager().deleteConversation(from, true);
            // Removing through the iterator keeps the loop valid while the list shrinks; removing
            // from the list directly would break the iteration.
            it.remove();
        }
    }


    protected void loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        // The map's lock is held while iterating, so code that also synchronizes on this map
        // cannot change it during the loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Empty conversations are skipped because they have no last message to give a time
                // or a follow flag.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String myuid = "" + UserDataUtils.getInstance().getUid();
        int isfollowed=1;
        for (Pair<Long, EMConversation> sortItem : sortList) {
            // The flag depends on the direction of the last message: "mefollowed" when the user
            // sent it, "followed" otherwise. Both default to 1, so only an explicit 0 puts a
            // conversation on the list.
            if (sortItem.second.getLastMessage().getFrom().equals(myuid)) {
                isfollowed=sortItem.second.getLastMessage().getIntAttribute("mefollowed",1);
            }else {
                isfollowed=sortItem.second.getLastMessage().getIntAttribute("followed",1);
            }
            if (isfollowed == 0) {
                LogUtils.e("loadConversationList","isfollowed==0");
                unFollowConversationList.add(sortItem.second);
                // Listed conversations are marked read as soon as they are loaded.
                sortItem.second.markAllMessagesAsRead();
            }
        }
    }

    //***按照最后一条发消息的时间排序***
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {
                // Times are boxed Longs, so equality uses equals rather than ==. Newer comes
                // first: for times 100 and 200, compare(100, 200) returns 1, which puts 200 ahead.
                if (con1.first.equals(con2.first)) return 0;
                else if (con2.first > con1.first) return 1;
                else return -1;
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
