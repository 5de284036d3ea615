/*
 * Shows a paged reward ranking as text rows. init reads the extras, builds a title above a list,
 * shows the loading view and requests page 1. Each successful reply appends one row per entry and
 * advances page. Scrolling to the list's bottom requests the next page while more is set. The more
 * flag also keeps only one request in flight, and an empty or null list ends paging.
 */
package com.pelmevex.app70702.activity.Forum;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.apiservice.RewardApiService;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.forum.RankInfoEntity;
import com.pelmevex.app70702.fragment.adapter.TextRowAdapter;

import api.ApiClient;
import retrofit2.Call;

/**
 * The reward ranking of a thread or post: callers put the thread id "tid", the "type" (1 thread,
 * 2 the other kind) and the "type_header" text. The first commit lacks it: who rewarded
 * (reward/reward-list), with how much and what they said, a page at a time.
 */
public class RankListActivity extends BaseActivity {
    public int tid;
    public int type;
    public String typeHeader;
    private final TextRowAdapter adapter = new TextRowAdapter();
    private int page = 1;
    /**
     * True only after a non-empty page has arrived and before the next request starts; cleared
     * before each scroll-triggered load so repeated onScrolled calls cannot queue duplicate
     * requests.
     */
    private boolean more;

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        tid = getIntent().getIntExtra("tid", 0);
        type = getIntent().getIntExtra("type", 0);
        // Read through get() and String.valueOf, so an extra of any type is accepted: an Integer 5
        // becomes "5". A missing key stays null and the default title string is used.
        typeHeader = extras != null && extras.get("type_header") != null ? String.valueOf(extras.get("type_header")) : null;
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(typeHeader != null ? typeHeader : getString(R.string.screen_rank_list_activity));
        RecyclerView list = adapter.newList(this);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false at the list's bottom edge. It is also false when
                // the rows do not fill the list, so a short page leads to a request for the next
                // one on the next scroll callback.
                if (more && !view.canScrollVertically(1)) {
                    more = false;
                    loadData();
                }
            }
        });
        layout.addView(title);
        // Height 0 with weight 1 gives the list all the height left under the title.
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        mLoadingView.showLoading(false);
        loadData();
    }

    private void loadData() {
        // page is the next page to request: after pages 1 and 2 have arrived it is 3.
        ApiClient.getInstance().create(RewardApiService.class).getRewardUserInfo(type, String.valueOf(tid), page)
                .enqueue(new QfCallback<BaseEntity<RankInfoEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<RankInfoEntity> entity) {
                        mLoadingView.dismissLoadingView();
                        RankInfoEntity rank = entity.getData();
                        if (rank.list != null) {
                            for (RankInfoEntity.Item item : rank.list) {
                                // One row per entry: name and amount joined by two spaces, so user
                                // "u1" with amount 10 gives "u1  10", with desc as the row's
                                // second text.
                                adapter.add(item.username + "  " + item.amount, item.desc);
                            }
                        }
                        // page is advanced even for an empty reply, so it always points one past
                        // the last page requested.
                        more = rank.list != null && !rank.list.isEmpty();
                        page++;
                    }

                    @Override
                    public void onOtherRet(BaseEntity<RankInfoEntity> entity, int ret) {
                        // more stays false after either failure, so scrolling sends no further
                        // request.
                        mLoadingView.showFailedWithMessage(true, ret, entity.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<RankInfoEntity>> call, Throwable t, int code) {
                        mLoadingView.showFailed(true, code);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
