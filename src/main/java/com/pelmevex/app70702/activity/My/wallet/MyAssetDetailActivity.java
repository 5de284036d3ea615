/*
 * Opened through navToActivity, which puts the type and name into the intent that init reads back.
 * A FooterPager builds each billList request for the page it asks for and hands the rows and
 * footer states to the adapter. The next page is requested in two ways: a message on the adapter's
 * Handler, or reaching the bottom while the footer is in state 1104. Both paths set 1103 before
 * loading, so further scroll events in the meantime fail the 1104 check and start no second
 * request.
 */
package com.pelmevex.app70702.activity.My.wallet;

import android.content.Context;
import android.content.Intent;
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
import com.pelmevex.app70702.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app70702.fragment.adapter.MyAssetBalanceAdapter;

import java.util.List;

import api.ApiClient;
import retrofit2.Call;

/**
 * The wallet's asset records: type 0 balance, 1 reward coin, 2 gold (named "gold_name"). The
 * first commit lacks it: the bills of that type (wallet/bill-list), a page at a time, through the
 * first commit's MyAssetBalanceAdapter, whose rows open a bill and whose footer asks for the next
 * page.
 */
public class MyAssetDetailActivity extends BaseActivity {
    public int type;
    public String gold_name;
    private MyAssetBalanceAdapter adapter;
    private FooterPager<MyAssetBalanceEntity.MyAssetBalanceData> pager;

    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra defaults to type 0, the balance records.
        type = getIntent().getIntExtra("type", 0);
        gold_name = getIntent().getStringExtra("gold_name");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Any message on this main-looper Handler loads the next page, whatever its what field
        // holds.
        adapter = new MyAssetBalanceAdapter(this, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                adapter.setFooterState(1103);
                pager.load();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) turns false once the last row is fully in view, so this
                // fires only at the bottom.
                if (adapter.footerState == 1104 && !view.canScrollVertically(1)) {
                    adapter.setFooterState(1103);
                    pager.load();
                }
            }
        });
        setContentView(recyclerView);
        // Created after the adapter and listeners that use it, but still inside init on the main
        // thread, so it is set before any message or scroll can call load.
        pager = new FooterPager<MyAssetBalanceEntity.MyAssetBalanceData>(mLoadingView) {
            @Override
            protected Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> request(int page) {
                return ApiClient.getInstance().create(WalletService.class).billList(type, page);
            }

            @Override
            protected void addData(List<MyAssetBalanceEntity.MyAssetBalanceData> rows) {
                adapter.addData(rows);
            }

            @Override
            protected void setFooterState(int state) {
                adapter.setFooterState(state);
            }
        };
        mLoadingView.showLoading(false);
        // This first load runs with the loading view shown, the same view passed to the pager.
        pager.load();
    }
}
