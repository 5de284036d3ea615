/*
 * Pages through chatgroup/list into GroupsAdapter, with page and loading shared between getData
 * and the scroll listener. getData sets loading, requests the current page, replaces the data for
 * page 1 and appends otherwise, then sets the footer from the page size; page advances only on
 * success, so a failed page is requested again. Further loads start in two ways: scrolling to the
 * last position while the footer is 1104, or a 1103 message the adapter sends to handler.
 */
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
import com.pelmevex.app70702.activity.Chat.adapter.GroupsAdapter;
import com.pelmevex.app70702.apiservice.ChatService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.chat.GroupsEntity;

import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * The group chats (link host {@code chatgrouplist}): the site's groups, page by page from
 * chatgroup/list, each with its join button (the first commit's GroupsAdapter); a failed page
 * shows the footer's retry, which loads it again.
 * The first commit lacks the screen: the holder of GroupsAdapter under the name its callers start.
 */
public class MyGroupActivity extends BaseActivity {
    /** The server's page size of chatgroup/list. */
    public static final int PAGE_SIZE = 20;

    public GroupsAdapter adapter;
    /**
     * Next page to request, starting at 1; only a successful response increments it.
     */
    public int page = 1;
    /**
     * True from the request's start until onAfter, so the scroll listener cannot start a second
     * request meanwhile.
     */
    public boolean loading;

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The adapter's retry message sets the loading footer and requests the same page
            // again.
            if (msg.what == 1103) {
                adapter.setFooterState(1103);
                getData();
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_group);
        setBaseBackToolbar((Toolbar) findViewById(R.id.tool_bar), getString(R.string.screen_my_group_activity));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new GroupsAdapter(this, handler);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Loads only when idle, with footer 1104 (set after a full page) and the last
                // adapter position visible; 1105 after a short page and 1106 after a failure stop
                // further scroll loads.
                if (!loading && adapter.footerState == 1104 && manager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    adapter.setFooterState(1103);
                    getData();
                }
            }
        });
        // First page.
        getData();
    }

    public void getData() {
        loading = true;
        ApiClient.getInstance().create(ChatService.class).getAllGroupList(page).enqueue(new QfCallback<BaseEntity<GroupsEntity.GroupsList>>() {
            @Override
            public void onSuc(BaseEntity<GroupsEntity.GroupsList> entity) {
                List<GroupsEntity.GroupsList.GroupsData> list = entity.getData().getList();
                if (page == 1) {
                    adapter.setData(list);
                } else {
                    adapter.addData(list);
                }
                // A full page may have another after it.
                adapter.setFooterState(list.size() < PAGE_SIZE ? 1105 : 1104);
                // E.g. page 1 returns 20 items: footer 1104 and page becomes 2; a later page of 7
                // items sets 1105.
                page++;
            }

            @Override
            public void onOtherRet(BaseEntity<GroupsEntity.GroupsList> entity, int ret) {
                // A non-success ret shows the same failure footer as a network failure and leaves
                // page unchanged.
                adapter.setFooterState(1106);
            }

            @Override
            public void onFail(Call<BaseEntity<GroupsEntity.GroupsList>> call, Throwable t, int code) {
                adapter.setFooterState(1106);
            }

            @Override
            public void onAfter() {
                // Runs after every outcome, so a failed request still lets loading start again.
                loading = false;
            }
        });
    }
}
