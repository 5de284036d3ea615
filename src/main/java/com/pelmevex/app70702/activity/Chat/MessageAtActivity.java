package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.adapter.MessageAtAdapter;
import com.pelmevex.app70702.apiservice.ChatService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.chat.ChatMessageEntity;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * The @-mentions of the message centre: the notices of message/list with type "at", newest first,
 * each page after the last id shown (the first commit's MessageAtAdapter); a failed page shows the
 * footer's retry.
 * The first commit lacks the screen: the holder of MessageAtAdapter.
 */
public class MessageAtActivity extends BaseActivity {
    /** The server's page size of message/list. */
    public static final int PAGE_SIZE = 10;

    public MessageAtAdapter adapter;
    public boolean loading;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MessageAtAdapter.STATE_LOADING) {
                adapter.setFooterState(MessageAtAdapter.STATE_LOADING);
                getData();
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_at);
        setBaseBackToolbar((Toolbar) findViewById(R.id.tool_bar), getString(R.string.screen_message_at_activity));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new MessageAtAdapter(this, new ArrayList<>(), handler);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (!loading && adapter.footerState == MessageAtAdapter.STATE_LOAD_MORE && manager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    adapter.setFooterState(MessageAtAdapter.STATE_LOADING);
                    getData();
                }
            }
        });
        getData();
    }

    public void getData() {
        loading = true;
        String lastId = adapter.dataList.isEmpty() ? "0" : String.valueOf(adapter.getLastId());
        ApiClient.getInstance().create(ChatService.class).getMessageList("at", lastId).enqueue(new QfCallback<BaseEntity<List<ChatMessageEntity.ChatMessageData>>>() {
            @Override
            public void onSuc(BaseEntity<List<ChatMessageEntity.ChatMessageData>> entity) {
                adapter.addData(entity.getData());
                if (entity.getData().size() > 0) {
                    adapter.setFooterState(entity.getData().size() < PAGE_SIZE ? MessageAtAdapter.STATE_NO_MORE : MessageAtAdapter.STATE_LOAD_MORE);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<ChatMessageEntity.ChatMessageData>> entity, int ret) {
                adapter.setFooterState(MessageAtAdapter.STATE_ERROR);
            }

            @Override
            public void onFail(Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> call, Throwable t, int code) {
                adapter.setFooterState(MessageAtAdapter.STATE_ERROR);
            }

            @Override
            public void onAfter() {
                loading = false;
            }
        });
    }
}
