/*
 * Shows a two-column, pull-to-refresh grid of recommended users fetched page by page from
 * MeetService, and lets a logged-in user pick a greeting to send one of them. init builds the grid
 * and adapter over a shared dataList and fires the first fetch. getGoddessData appends each
 * returned page. Swipe refresh, login events and the scroll-to-top calls reset page to 1 and set
 * isRefresh, so the next result replaces the list. MessageHandler, which the adapter also holds,
 * either opens login or loads the greeting list for a PaiHiDialog built with this fragment's TAG.
 * A PaiGreetEvent carrying that tag then sends the hi.
 */
package com.pelmevex.app70702.fragment.pai;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.LoginActivity;
import com.pelmevex.app70702.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app70702.entity.pai.PaiHiEntity;
import com.pelmevex.app70702.fragment.pai.adapter.PaiFriendGoddessAdapter;
import com.pelmevex.app70702.util.DatingHiUtil;
import com.pelmevex.app70702.wedgit.dialog.PaiHiDialog;
import com.pelmevex.app70702.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.pelmevex.app70702.event.pai.PaiGreetEvent;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.pelmevex.app70702.apiservice.MeetService;

import api.ApiClient;

import util.DialogFactory;

import retrofit2.Call;

import user.UserManager;

public class PaiFriendManFragment extends BaseLazyFragment {
    /**
     * Passed to PaiHiDialog and compared in onEvent(PaiGreetEvent), so only greeting events tagged
     * for this fragment send a hi.
     */
    private static final String TAG = PaiFriendManFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private PaiFriendGoddessAdapter adapter;
    private GridLayoutManager gridLayoutManager;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Backing list shared by reference with the adapter; the success handler mutates it in place
     * and then notifies the adapter.
     */
    private List<PaiFriendRecommendEntity.PaiFriendRecommendData> dataList;
    private Custom2btnDialog confirmDialog;

    /**
     * Created with the fragment and handed to the adapter in init. It handles item greet requests
     * (what 0) and load-more requests (what 1103).
     */
    private MessageHandler handler = new MessageHandler(this);

    /**
     * Next page to request: 1 at start and after every reset, incremented only after a non-empty
     * page is appended.
     */
    private int page = 1;
    /**
     * Set before a page-1 reload; the next non-empty result clears dataList before appending, then
     * clears this flag.
     */
    private boolean isRefresh;
    /**
     * False while a request is in flight, so the scroll listener does not start a second load;
     * onAfter sets it back to true.
     */
    private boolean canLoadMore = true;
    /**
     * Time the greeting-list request began, used to decide whether to delay showing the dialog.
     */
    private long loadingStartTime;
    /**
     * updated_at of the last item of the most recent non-empty page, reset to 0 whenever the list
     * reloads from page 1.
     */
    private int lastUpdatedAt = 0;

    /**
     * The user whose greet action was handled last; read when the greeting dialog shows their
     * avatar and name.
     */
    private PaiFriendRecommendEntity.PaiFriendRecommendData currentRecommendData;
    private ProgressDialog progressDialog;

    @Override
    public void init() {
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        dataList = new ArrayList<>();
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        adapter = new PaiFriendGoddessAdapter(mContext, dataList, handler);
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        // Items of view type 3 take both grid columns, and every other type takes one.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int viewType = adapter.getItemViewType(position);
                if (viewType == 3) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        initListener();
        // The first fetch runs with page 1 and isRefresh false, so results are appended to the
        // empty list.
        getGoddessData();
    }

    /**
     * Fetches the current page and appends it, or replaces the list when isRefresh is set. Every
     * callback stops the swipe spinner. Failures show a retry screen while loadingView exists, and
     * otherwise set footer state 1106.
     */
    private void getGoddessData() {
        canLoadMore = false;
        // Captures the page this request is for, so onSuc can drop the response if page has
        // changed meanwhile.
        final int requestPage = page;
        ApiClient.getInstance().create(MeetService.class)
                .getPaiFriendList(page, 1, 0)
                .enqueue(new QfCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {
                    @Override
                    public void onAfter() {
                        canLoadMore = true;
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable t, int id) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        // When loadingView exists, the error is shown there with a tap-to-retry
                        // that calls getGoddessData again for the same page; otherwise only the
                        // footer state changes.
                        if (loadingView != null) {
                            loadingView.showFailed(id);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getGoddessData();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> data, int id) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (loadingView != null) {
                            // Same handling as onFail, but the loading view gets the server's ret
                            // code instead of the callback id.
                            loadingView.showFailed(data.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getGoddessData();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> data) {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        if (loadingView != null) {
                            loadingView.dismissLoadingView();
                        }
                        // Drops a stale response. Example: a page-3 load is in flight and the user
                        // pulls to refresh, so page becomes 1. When page 3 returns, requestPage 3
                        // != page 1, so nothing is appended and the reload fills the list.
                        if (requestPage != page) {
                            return;
                        }
                        // A null or empty page leaves dataList and page unchanged and sets footer
                        // state 1105, so the next load asks for the same page again.
                        if (data.getData() != null && data.getData().size() > 0) {
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                            } else if (isRefresh) {
                                dataList.clear();
                                isRefresh = false;
                            }
                            dataList.addAll(data.getData());
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                                adapter.setFooterState(1104);
                            }
                            // page only advances here, after a non-empty page has been appended.
                            lastUpdatedAt = data.getData().get(data.getData().size() - 1).getUpdated_at();
                            page++;
                        } else {
                            adapter.setFooterState(1105);
                        }
                    }
                });
    }

    /**
     * Reads and writes the enclosing fragment's fields directly, such as currentRecommendData and
     * mContext.
     */
    public class MessageHandler extends Handler {
        private WeakReference<PaiFriendManFragment> fragmentRef;

        public MessageHandler(PaiFriendManFragment imFragment) {
            fragmentRef = new WeakReference<>(imFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef == null)
                return;
            switch (msg.what) {
                // say-hi clicked on an item
                case 0:
                    // For what 0, msg.obj must be a PaiFriendRecommendData and arg1 the greeting
                    // type passed to requestHiList. Without a login, LoginActivity opens and the
                    // tapped item is not stored.
                    if (UserManager.getInstance().isLogin()) {
                        currentRecommendData = (PaiFriendRecommendEntity.PaiFriendRecommendData) msg.obj;
                        requestHiList(msg.arg1);
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    }
                    break;
                // load more
                case 1103:
                    getGoddessData();
                    break;
            }
        }
    }

    /**
     * 初始化接口
     */
    private void initListener() {
        // Pull-to-refresh resets paging, so the next non-empty result replaces the list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                lastUpdatedAt = 0;
                getGoddessData();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Last visible adapter position, updated on every scroll and read when scrolling
            // stops.
            int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE. A load starts only when the last item is
                // visible at rest and no request is running. For example, with 21 items, last
                // visible position 20 gives 20 + 1 == 21.
                if (newState == 0) {
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        if (canLoadMore) {
                            adapter.setFooterState(1103);
                            getGoddessData();
                        }
                    }
                }
            }

        });
    }


    /**
     * Shows a spinner, loads the greeting list for the given type, then opens PaiHiDialog for
     * currentRecommendData. The spinner is created on the first call and reused after that.
     */
    private void requestHiList(final int type) {
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(this.mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }
        loadingStartTime = System.currentTimeMillis();
        if (progressDialog != null) {
            progressDialog.show();
        }
        DatingHiUtil.INSTANCE.loadHiList(type, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listBaseEntity, Integer integer) {
                // The dialog is built only when the second argument is 0 and the list is
                // non-empty; an empty list shows a toast instead.
                if (integer == 0) {
                    if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                        final PaiHiDialog dialog = new PaiHiDialog(mContext, TAG);
                        // If the list came back in under 1000 ms, the dialog opens from a runnable
                        // posted 200 ms later; slower results open it at once.
                        if (System.currentTimeMillis() - loadingStartTime < 1000) {
                            Handler mHandler = new Handler();
                            mHandler.postDelayed(new Runnable() {
                                public void run() {
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    dialog.showHiDialog(type, listBaseEntity.getData(), currentRecommendData.getAvatar(), currentRecommendData.getUser_name(), false);
                                }
                            }, 200);
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            dialog.showHiDialog(type, listBaseEntity.getData(), currentRecommendData.getAvatar(), currentRecommendData.getUser_name(), false);
                        }
                    } else {
                        Toast.makeText(mContext, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs for every outcome, so the spinner closes even when the list is empty or the
                // second argument is not 0. In the delayed branch it closes here, before the
                // posted runnable runs.
                if (progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                return null;
            }
        });
    }

    /**
     * Bus callback for a greeting chosen in a dialog. Only events whose tag equals TAG, meaning
     * dialogs built by this fragment, call sayHi.
     */
    public void onEvent(PaiGreetEvent event) {
        if (event.getTag().equals(TAG)) {
            DatingHiUtil.INSTANCE.sayHi(event.getUid(), event.getNotifytext_id());
        }
    }

    /**
     * After login, reloads from page 1 so the result replaces the current list.
     */
    public void onEvent(LoginEvent loginEvent) {
        page = 1;
        isRefresh = true;
        getGoddessData();
    }

    @Override
    public void registerEvent() {
        // Pairs with the unregister in onDestroy, which stops the bus from delivering onEvent
        // calls to a destroyed fragment.
        MyApplication.getBus().register(this);
    }

    /**
     * Shows the refresh spinner and fetches one second later, restarting from page 1 so the
     * current list is replaced when the first page returns.
     */
    @Override
    public void scrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                // Scheduled only when not already refreshing, so repeated calls while the spinner
                // shows do not queue extra fetches.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        page = 1;
                        lastUpdatedAt = 0;
                        getGoddessData();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void smoothScrollToTopAndRefresh() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = true;
                        page = 1;
                        lastUpdatedAt = 0;
                        getGoddessData();
                    }
                }, 1000);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pai_friend_goddess;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the adapter from the RecyclerView, then removes the bus registration made in
        // registerEvent.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        MyApplication.getBus().unregister(this);
    }

}
