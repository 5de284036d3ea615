/*
 * Shows a paged list in a swipe-to-refresh RecyclerView that is set up lazily: the first time the
 * fragment becomes visible it registers on the app event bus, builds the views and listeners, and
 * calls getData. getData clears isNotLoading and, until a first successful response, shows the
 * full-page loading view. handleResponse sets the flag again, reports a failure through the
 * loading view or the footer, and on success either replaces the list (page 1) or appends to it,
 * then advances page. Pull-to-refresh, reaching the idle bottom, the footer retry message and
 * scrollToTop all reset or reuse page before calling getData, and follow events from the bus
 * update one adapter row in place.
 */
package com.pelmevex.app70702.fragment.pai;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.base.BaseLazyFragment;
import com.pelmevex.app70702.entity.pai.PaiActiveEntity;
import com.pelmevex.app70702.entity.pai.PaiTotalActiveEntityOld;
import com.pelmevex.app70702.event.FollowUserEvent;
import com.pelmevex.app70702.fragment.pai.adapter.PaiTotalActiveAdapter;
import com.wangjing.utilslibrary.LogUtils;

import java.util.List;

@Deprecated
public class PaiTotalActiveFragment extends BaseLazyFragment {

    private static final int type=0;
    /**
     * Message code that handler answers by calling getData again; the handler is handed to the
     * adapter, and onDestroy removes pending messages with this code.
     */
    public static final int FootView_GET_DATA_AGAIN = 1204;//FootView重新加载
    private String TAG;
    /**
     * True until the first successful response; while true, loading and failure go to the
     * full-page loading view instead of the footer.
     */
    private boolean isShowLoadingView = true;
    private PaiTotalActiveAdapter adapter;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Next page to request, starting at 1; reset to 1 on refresh and incremented after every
     * successful response, even an empty one.
     */
    private int page=1;
    /**
     * Cleared by getData and set again by handleResponse, so the bottom-scroll check does nothing
     * while a load is pending.
     */
    private boolean isNotLoading = true;//设置一个标志，防止滑动到底部时被多次调用。
    private List<PaiActiveEntity> datas;
    /**
     * Created with the looper of the thread that builds the fragment; on FootView_GET_DATA_AGAIN
     * it calls getData and then sets footer state 5.
     */
    private Handler  handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==FootView_GET_DATA_AGAIN){
                getData();
                adapter.setFootState(5);
            }

        }
    };


    @Override
    protected void init() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_paitotalhactive;
    }

    @Override
    public void onFirstUserVisible() {
        // Pairs with the unregister in onDestroy; follow events arrive through onEventMainThread.
        MyApplication.getBus().register(this);

        TAG=getClass().getName();

        initViews();

        getData();
    }

    private void initViews(){
        swiperefreshlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter gets handler, so any FootView_GET_DATA_AGAIN message that reaches it re-runs
        // getData here.
        adapter=new PaiTotalActiveAdapter(getContext(),handler);
        recyclerView.setAdapter(adapter);
        initListener();
    }
    private void initListener(){
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.setFootState(5);

                // Starting again from page 1 makes handleResponse clear the adapter before adding
                // the new items.
                page=1;
                getData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With n items the last index is n−1, so the check fires when that index is
                // visible and scrolling has stopped, e.g. 10 items and last visible index 9.
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                //判断是否滚动到底部，并且已停止滚动
                if (lastVisibleItem + 1 == adapter.getItemCount() && newState == RecyclerView.SCROLL_STATE_IDLE ) {
                    // Skips the call while an earlier load is still pending.
                    if(isNotLoading){
                        adapter.setFootState(5);
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }
    private void getData() {
        isNotLoading= false;
        // After the first success has dismissed the loading view, later loads show progress only
        // through the footer state.
        if (isShowLoadingView) {
            mLoadingView.showLoading(false);
        }
    }

    private void handleResponse(PaiTotalActiveEntityOld response) {
        isNotLoading = true;
        // A non-zero ret is a failure: before any success the full-page view shows it with a
        // click-to-retry; afterwards only the footer changes, to state 8.
        if (response.getRet() != 0) {

            if (isShowLoadingView) {
                mLoadingView.showFailed(response.getRet());
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData();
                    }
                });
            } else {
                adapter.setFootState(8);
            }
        } else {

            if (isShowLoadingView) {
                mLoadingView.dismissLoadingView();
                isShowLoadingView = false;
            }
            // A non-empty result on page 1 clears and refills the list, later pages append, and
            // both set footer 6; an empty result sets footer 7. Each path advances page, so after
            // page 1 succeeds the next request uses 2.
            if(response.getData().size()!=0){
                if(1==page){
                    adapter.clear();
                    adapter.addData(response.getData());
                    page=page+1;
                }else {
                    adapter.addData(response.getData());
                    page=page+1;
                }
                adapter.setFootState(6);
            }else{
                adapter.setFootState(7);
                page=page+1;
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending retry messages first keeps a queued FootView_GET_DATA_AGAIN from
        // reaching a destroyed fragment.
        handler.removeMessages(FootView_GET_DATA_AGAIN);
        handler = null;
        adapter = null;
        datas = null;
        linearLayoutManager=null;
        recyclerView.setAdapter(null);
        MyApplication.getBus().unregister(this);
    }


    //关注或取消关注用户成功
    public void onEventMainThread(FollowUserEvent event){
        LogUtils.e("onEventMainThread","total active: "+event.isEnterFromTotalActive());
        // Only events flagged as coming from this list change a row; the event's position and
        // follow flag are passed straight to the adapter.
        if(event.isEnterFromTotalActive()){
            adapter.handleFollowUserOperation(event.getPosition(),event.isFollow());
        }
    }

    @Override
    public void scrollToTop() {
        if (recyclerView != null) {
            //距顶部较远时先跳到第20项，再平滑滚动至顶
            if (linearLayoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.smoothScrollToPosition(0);
            // Starts a refresh only if none is showing: the spinner appears now and page 1 is
            // requested 1000 ms later, unless onDestroy has set adapter to null by then.
            if (!swiperefreshlayout.isRefreshing()) {
                swiperefreshlayout.setRefreshing(true);
                //刷新数据逻辑
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (adapter == null) {
                            return;
                        }
                        adapter.setFootState(5);
                        page=1;
                        getData();
                    }
                }, 1000);
            }
        }
    }
}
