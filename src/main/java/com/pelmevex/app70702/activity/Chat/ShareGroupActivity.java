/*
 * Shows the user's groups so they can pick where to share content. Groups come from the list
 * cached in MyApplication, or from ChatService.getMyGroupList when no cached list exists; a
 * successful non-empty fetch is cached for later visits. The adapter gets this activity's handler
 * and the recentlyList instance, and posts messages back. Message 1 refreshes the "完成" button's
 * count, and message 100 shares straight to one chat through ApiUtils. In multi-choose mode the
 * button returns recentlyList as the activity result. The screen also closes when a ShareChatEvent
 * arrives on the application bus.
 */
package com.pelmevex.app70702.activity.Chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Chat.adapter.ShareGroupAdapter;
import com.pelmevex.app70702.entity.chat.MyGroupEntity;
import com.pelmevex.app70702.entity.my.ChatRecentlysEntity;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app70702.event.chat.ShareChatEvent;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.pelmevex.app70702.util.ApiUtils;
import com.cyrofen.base.wedgit.LoadingView;

import com.pelmevex.app70702.apiservice.ChatService;
import com.pelmevex.app70702.base.retrofit.QfCallback;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;

public class ShareGroupActivity extends BaseActivity {

    public static final String TAG = "GroupsActivity";

    public Toolbar toolbar;


    public RecyclerView recyclerView;
    public ShareGroupAdapter adapter;
    public TextView rightTitle;
    //是否多选
    public boolean isMultiChoose;
    //已选择的option
    public ArrayList<String> selectedEntities;
    //已选择数量
    public int chooseNum;
    /**
     * The same list instance is handed to the adapter, so this activity only reads it: the handler
     * shows its size and the done button returns it.
     */
    public List<ChatRecentlyEntity> recentlyList = new ArrayList<>();
    /**
     * Read from the "shareEntity" intent extra and handed unchanged to ApiUtils in shareToChat; it
     * stays null if the extra is absent.
     */
    public ShareEntity shareEntity;
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_group);
        setSlideBack();
        // Registration is paired with the unregister in onDestroy, so onEvent only fires while
        // this activity exists.
        MyApplication.getBus().register(this);
        // bindViews must run before initView, which uses rightTitle and recyclerView right away.
        bindViews();
        initView();
        // Data only goes over the network when the cached list is null or empty, and the loading
        // view is only shown on that path.
        if (MyApplication.getGroupEntityList() != null && MyApplication.getGroupEntityList().size() > 0) {
            showGroups(MyApplication.getGroupEntityList());
        } else {
            if (mLoadingView != null) {
                mLoadingView.showLoading();
            }
            getData();
        }
    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        rightTitle = (TextView) findViewById(R.id.tv_right_title);
    }

    @Override
    public void setAppTheme() {
    }

    private void initView() {
        setBaseBackToolbar(toolbar, "选择群组");
        if (getIntent() != null) {
            // Missing extras fall back to false, null and 0, so selectedEntities may reach the
            // adapter as null.
            isMultiChoose = getIntent().getBooleanExtra("isMultiChoose", false);
            selectedEntities = getIntent().getStringArrayListExtra("entity");
            chooseNum = getIntent().getIntExtra("chooseNum", 0);
            shareEntity = (ShareEntity) getIntent().getSerializableExtra("shareEntity");
        }

        // In single-choose mode the done button stays hidden; in multi-choose mode it is only made
        // visible by showGroups once data is present.
        if (!isMultiChoose) {
            rightTitle.setVisibility(View.GONE);
        }
        adapter = new ShareGroupAdapter(this, isMultiChoose, handler, recentlyList, selectedEntities, chooseNum);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection makes the tap do nothing. Otherwise the result goes out on
                // the launching intent, and the "entity" extra now holds a ChatRecentlysEntity in
                // place of the string list that came in.
                if (recentlyList.size() > 0) {
                    setResult(RESULT_OK, getIntent().putExtra("entity", new ChatRecentlysEntity(recentlyList)));
                    finish();
                }
            }
        });
    }


    /**
     * The adapter posts here. Code 1 means the multi-select set changed, and code 100 carries one
     * ChatRecentlyEntity to share at once; other codes are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //点击多选
                    if (recentlyList.size() > 0) {
                        // For example, with 3 chats selected the button reads "完成(3)" in
                        // color_15bfff; with none it reads "完成" in the lighter color_b2ebff.
                        rightTitle.setText("完成" + "(" + recentlyList.size() + ")");
                        rightTitle.setTextColor(getResources().getColor(R.color.color_15bfff));
                    } else {
                        rightTitle.setText("完成");
                        rightTitle.setTextColor(getResources().getColor(R.color.color_b2ebff));
                    }
                    break;
                case 100:
                    ChatRecentlyEntity entity = (ChatRecentlyEntity) msg.obj;
                    shareToChat(entity);
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        finish();
    }

    public void back(View view) {
        finish();
    }

    /**
     * Used by both the cache path and the fetch path, so the done button is revealed the same way
     * in both.
     */
    public final void showGroups(List<MyGroupEntity.MyGroupList.MyGroupData> myGroupList) {
        if (isMultiChoose) {
            rightTitle.setVisibility(View.VISIBLE);
        }
        adapter.setData(myGroupList);
    }

    public void getData() {
        retrofit2.Call<BaseEntity<MyGroupEntity.MyGroupList>> listCall2 = ApiClient.getInstance().create(ChatService.class).getMyGroupList(1);
        listCall2.enqueue(new QfCallback<BaseEntity<MyGroupEntity.MyGroupList>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<MyGroupEntity.MyGroupList>> call2, Throwable th, int responceCode) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(responceCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyGroupEntity.MyGroupList> result, int ret) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(ret);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<MyGroupEntity.MyGroupList> entity) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    // Only a non-empty list is cached and shown; an empty one shows the "not in
                    // any group" message instead. Exceptions, such as a null data body, are caught
                    // and printed, which leaves the loading view dismissed.
                    if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                        MyApplication.setGroupEntityList(entity.getData().getList());
                        showGroups(entity.getData().getList());
                    } else {
                        //群组为空
                        if (mLoadingView != null) {
                            mLoadingView.showEmpty("您尚未加入任何群");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Wraps the one chosen chat in a list because ApiUtils takes a list; a null entity is
     * ignored.
     */
    private void shareToChat(ChatRecentlyEntity chatRecentlyEntity) {
        if (chatRecentlyEntity != null) {
            List<ChatRecentlyEntity> baseChatRecentlysList = new ArrayList<>();
            baseChatRecentlysList.add(chatRecentlyEntity);
            ApiUtils.requestShareChat(this, getSupportFragmentManager(), baseChatRecentlysList, shareEntity, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Called through the bus for any ShareChatEvent posted while this activity is registered, and
     * it closes the screen.
     */
    public void onEvent(ShareChatEvent shareChatEvent) {
        finish();
    }
}
