package com.pelmevex.app70702.activity.My;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.FriendService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.event.pai.PaiGreetEvent;
import com.pelmevex.app70702.util.DatingHiUtil;
import com.pelmevex.app70702.entity.MeetRecordListUserEntity;
import com.pelmevex.app70702.fragment.adapter.MyMeetFragmentAdapter;

import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * The user's encounters (dating matches); {@code type} picks the list (link host {@code myencounter},
 * the raw query value, null when absent: 1, the people who said hi to the user; 2, those who said
 * hi both ways, whom the user messages).
 * The first commit lacks it: a screen under the name its callers start, listing the meet records
 * (meet/my-meet) through the first commit's MyMeetFragmentAdapter, whose sourceType is the list's
 * type; the next page comes on scrolling to the end, the footer's retry (1106) asks again. No
 * online mode is given (0), so messaging asks for the paid make-friends service first.
 */
public class MyMeetActivity extends BaseActivity {
    public String type;
    private MyMeetFragmentAdapter adapter;
    private int page = 1;
    private boolean loading;

    @Override
    protected void init(Bundle savedInstanceState) {
        MyApplication.getBus().register(this);
        type = getIntent().getStringExtra("type");
        setContentView(R.layout.activity_dating_footprint);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyMeetFragmentAdapter(this, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                adapter.setFooterState(1103);
                loadData();
            }
        }, sourceType());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && adapter.footerState == 1104
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    adapter.setFooterState(1103);
                    loadData();
                }
            }
        });
        mLoadingView.showLoading(false);
        loadData();
    }

    private int sourceType() {
        return "2".equals(type) ? 2 : 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /** The greeting the adapter's PaiHiDialog (made with this screen's tag) picked: sent. */
    public void onEvent(PaiGreetEvent event) {
        if ("MyMeetActivity".equals(event.getTag())) {
            DatingHiUtil.INSTANCE.sayHi(event.getUid(), event.getNotifytext_id());
        }
    }

    private void loadData() {
        loading = true;
        ApiClient.getInstance().create(FriendService.class).getMyMeetList(sourceType(), page)
                .enqueue(new QfCallback<BaseEntity<List<MeetRecordListUserEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<MeetRecordListUserEntity>> entity) {
                        mLoadingView.dismissLoadingView();
                        List<MeetRecordListUserEntity> list = entity.getData();
                        adapter.addData(list);
                        if (list != null && !list.isEmpty()) {
                            page++;
                        }
                        adapter.setFooterState(list != null && list.size() >= 10 ? 1104 : 1105);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<MeetRecordListUserEntity>>> call, Throwable t, int httpCode) {
                        failed(httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<MeetRecordListUserEntity>> entity, int ret) {
                        failed(ret);
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                    }
                });
    }

    /** The first page failed: the failure with a retry; a later one: the footer's retry. */
    private void failed(int code) {
        if (page == 1) {
            mLoadingView.showFailed(code);
            mLoadingView.setOnFailedClickListener(v -> loadData());
        } else {
            adapter.setFooterState(1106);
        }
    }
}
