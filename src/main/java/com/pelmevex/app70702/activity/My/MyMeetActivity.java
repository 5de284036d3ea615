/*
 * Lists the user's meet records page by page in a RecyclerView. init reads the list type, then
 * builds the adapter, the scroll listener and the FooterPager, which asks FriendService for each
 * page, hands the rows to the adapter and sets its footer state. The first page loads at the end
 * of init. The adapter's handler and the scroll listener both ask the same pager for more.
 * Greeting events from the shared bus are sent on as hellos while the screen lives.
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
    private FooterPager<MeetRecordListUserEntity> pager;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered first and unregistered in onDestroy, so onEvent only receives events while
        // this screen exists.
        MyApplication.getBus().register(this);
        type = getIntent().getStringExtra("type");
        setContentView(R.layout.activity_dating_footprint);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The handler and the scroll listener read pager, which is only assigned further down.
        // This works because both run on later messages or scrolls, after init has returned.
        adapter = new MyMeetFragmentAdapter(this, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any message from the adapter, whatever its content, sets footer state 1103 and
                // asks for the next page.
                adapter.setFooterState(1103);
                pager.load();
            }
        }, sourceType());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads only when scrolling has stopped, no request is running, the footer is in
                // state 1104 and the last item is visible. For example, with an item count of 21,
                // the last visible position must be 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !pager.loading && adapter.footerState == 1104
                        && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    adapter.setFooterState(1103);
                    pager.load();
                }
            }
        });
        pager = new FooterPager<MeetRecordListUserEntity>(mLoadingView) {
            @Override
            protected Call<BaseEntity<List<MeetRecordListUserEntity>>> request(int page) {
                return ApiClient.getInstance().create(FriendService.class).getMyMeetList(sourceType(), page);
            }

            @Override
            protected void addData(List<MeetRecordListUserEntity> rows) {
                adapter.addData(rows);
            }

            @Override
            protected void setFooterState(int state) {
                adapter.setFooterState(state);
            }
        };
        // Shows the loading view before asking for the first page.
        mLoadingView.showLoading(false);
        pager.load();
    }

    private int sourceType() {
        // Maps the raw type to the list id: "2" gives 2, while "1", any other text and a missing
        // (null) value all give 1.
        return "2".equals(type) ? 2 : 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /** The greeting the adapter's PaiHiDialog (made with this screen's tag) picked: sent. */
    public void onEvent(PaiGreetEvent event) {
        // Only greetings tagged for this screen are sent, so dialogs opened elsewhere on the same
        // bus are ignored.
        if ("MyMeetActivity".equals(event.getTag())) {
            DatingHiUtil.INSTANCE.sayHi(event.getUid(), event.getNotifytext_id());
        }
    }
}
