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
import com.pelmevex.app70702.base.retrofit.QfCallback;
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
    private static final int TYPE = 1;
    private MyRewardBalanceAdapter adapter;
    private int page = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyRewardBalanceAdapter(this, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                adapter.setFooterState(1103);
                loadData();
            }
        }, TYPE);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (adapter.footerState == 1104 && !view.canScrollVertically(1)) {
                    adapter.setFooterState(1103);
                    loadData();
                }
            }
        });
        setContentView(recyclerView);
        mLoadingView.showLoading(false);
        loadData();
    }

    private void loadData() {
        ApiClient.getInstance().create(WalletService.class).rewardList(TYPE, page)
                .enqueue(new QfCallback<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> entity) {
                        mLoadingView.dismissLoadingView();
                        List<MyRewardBalanceEntity.MyRewardBalanceData> list = entity.getData();
                        if (list != null && !list.isEmpty()) {
                            adapter.addData(list);
                            page++;
                        }
                        adapter.setFooterState(list != null && list.size() >= 10 ? 1104 : 1105);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> call, Throwable t, int httpCode) {
                        failed(httpCode);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>> entity, int ret) {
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
