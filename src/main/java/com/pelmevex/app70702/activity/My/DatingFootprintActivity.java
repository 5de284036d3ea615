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
import com.pelmevex.app70702.entity.MeetRecordListEntity;
import com.pelmevex.app70702.fragment.adapter.DatingFootprintAdapter;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * The dating footprints: who visited the user and whom they visited; {@code type} picks the list
 * (link host {@code meet_visitor}, the raw query value, null when absent: 1, who visited).
 * The first commit lacks it: a screen under the name its callers start, listing the footprints
 * through the first commit's DatingFootprintAdapter, a page at a time: its footer's "load more"
 * (1104) and "retry" (1106) ask for the next page.
 */
public class DatingFootprintActivity extends BaseActivity {
    public String type;
    private DatingFootprintAdapter adapter;
    private int page = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        MyApplication.getBus().register(this);
        type = getIntent().getStringExtra("type");
        setContentView(R.layout.activity_dating_footprint);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DatingFootprintAdapter(this, "2".equals(type) ? 2 : 1, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                adapter.setFooterState(1103);
                loadData();
            }
        });
        adapter.setData(new ArrayList<MeetRecordListEntity>());
        recyclerView.setAdapter(adapter);
        mLoadingView.showLoading(false);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /** The greeting the adapter's PaiHiDialog (made with this screen's tag) picked: sent. */
    public void onEvent(PaiGreetEvent event) {
        if ("DatingFootprintActivity".equals(event.getTag())) {
            DatingHiUtil.INSTANCE.sayHi(event.getUid(), event.getNotifytext_id());
        }
    }

    private void loadData() {
        ApiClient.getInstance().create(FriendService.class).getVisitorList("2".equals(type) ? 2 : 1, page)
                .enqueue(new QfCallback<BaseEntity<List<MeetRecordListEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<MeetRecordListEntity>> entity) {
                        mLoadingView.dismissLoadingView();
                        List<MeetRecordListEntity> list = entity.getData();
                        if (list != null && !list.isEmpty()) {
                            adapter.addData(list);
                            page++;
                        }
                        if (adapter.getItemCount() > 0) {
                            adapter.setFooterState(list != null && list.size() >= 10 ? 1104 : 1105);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<MeetRecordListEntity>>> call, Throwable t, int httpCode) {
                        failed(httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<MeetRecordListEntity>> entity, int ret) {
                        failed(ret);
                    }

                    @Override
                    public void onAfter() {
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
