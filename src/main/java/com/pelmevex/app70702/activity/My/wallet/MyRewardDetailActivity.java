/*
 * Pages through reward records with the type fixed at 1, and the same TYPE goes to the adapter and
 * to every rewardList request. A FooterPager supplies each page request and passes the rows and
 * footer state to the adapter. The next page is loaded when the adapter's Handler gets a message,
 * or when the list reaches the bottom with the footer at 1104. Setting 1103 first keeps repeated
 * scroll events from starting another request.
 */
package com.pelmevex.app70702.activity.My.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.apiservice.WalletService;
import com.pelmevex.app70702.base.retrofit.FooterPager;
import com.pelmevex.app70702.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app70702.fragment.adapter.MyRewardBalanceAdapter;

import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * The wallet's reward records. The first commit lacks it: the rewards the user got
 * (reward/my-list, type 1), a page at a time, through the first commit's MyRewardBalanceAdapter,
 * whose rows open what was rewarded and whose footer asks for the next page.
 */
public class MyRewardDetailActivity extends BaseActivity {
    /**
     * Shared by the adapter and the request, so both always use the same type.
     */
    private static final int TYPE = 1;
    private MyRewardBalanceAdapter adapter;
    private FooterPager<MyRewardBalanceEntity.MyRewardBalanceData> pager;

    @Override
    protected void init(Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this main-looper Handler; any message it gets loads the next page.
        adapter = new MyRewardBalanceAdapter(this, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                adapter.setFooterState(1103);
                pager.load();
            }
        }, TYPE);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Only footer state 1104 lets a load start; canScrollVertically(1) is false once
                // the last row is fully shown.
                if (adapter.footerState == 1104 && !view.canScrollVertically(1)) {
                    adapter.setFooterState(1103);
                    pager.load();
                }
            }
        });
        setContentView(recyclerView);
        // The pager is given the same loading view that init shows before the first load.
        pager = new FooterPager<MyRewardBalanceEntity.MyRewardBalanceData>(mLoadingView) {
            @Override
            protected Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> request(int page) {
                return ApiClient.getInstance().create(WalletService.class).rewardList(TYPE, page);
            }

            @Override
            protected void addData(List<MyRewardBalanceEntity.MyRewardBalanceData> rows) {
                adapter.addData(rows);
            }

            @Override
            protected void setFooterState(int state) {
                adapter.setFooterState(state);
            }
        };
        mLoadingView.showLoading(false);
        pager.load();
    }
}
