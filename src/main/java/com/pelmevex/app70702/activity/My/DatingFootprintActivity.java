/*
 * Pages through visitor records into a RecyclerView. init picks the list from the "type" extra,
 * builds the adapter with a main-thread Handler the footer signals through, and a FooterPager
 * whose request, addData and setFooterState hooks tie the API to the adapter. Greeting events from
 * the shared bus are passed on to DatingHiUtil.
 */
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
import com.pelmevex.app70702.base.retrofit.FooterPager;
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
    private FooterPager<MeetRecordListEntity> pager;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroy, which is what lets onEvent
        // receive PaiGreetEvent while the screen is open.
        MyApplication.getBus().register(this);
        type = getIntent().getStringExtra("type");
        setContentView(R.layout.activity_dating_footprint);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // "2" selects 2; any other value, null included, selects 1, and request applies the same
        // rule.
        adapter = new DatingFootprintAdapter(this, "2".equals(type) ? 2 : 1, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any message, whatever its what, sets footer state 1103 and asks the pager for
                // its next page.
                adapter.setFooterState(1103);
                pager.load();
            }
        });
        // The adapter starts with an empty list; rows arrive only through addData.
        adapter.setData(new ArrayList<MeetRecordListEntity>());
        recyclerView.setAdapter(adapter);
        pager = new FooterPager<MeetRecordListEntity>(mLoadingView) {
            @Override
            protected Call<BaseEntity<List<MeetRecordListEntity>>> request(int page) {
                return ApiClient.getInstance().create(FriendService.class).getVisitorList("2".equals(type) ? 2 : 1, page);
            }

            @Override
            protected void addData(List<MeetRecordListEntity> rows) {
                adapter.addData(rows);
            }

            @Override
            protected void setFooterState(int state) {
                // Footer state is left alone while the adapter reports no items.
                if (adapter.getItemCount() > 0) {
                    adapter.setFooterState(state);
                }
            }
        };
        // The first page is requested right after the loading view is shown.
        mLoadingView.showLoading(false);
        pager.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /** The greeting the adapter's PaiHiDialog (made with this screen's tag) picked: sent. */
    public void onEvent(PaiGreetEvent event) {
        // Only events tagged with this screen's name are sent on; other events on the bus are
        // ignored here.
        if ("DatingFootprintActivity".equals(event.getTag())) {
            DatingHiUtil.INSTANCE.sayHi(event.getUid(), event.getNotifytext_id());
        }
    }
}
