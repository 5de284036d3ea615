/*
 * Shows a two-column grid of recommended friends, with an optional full-width block of top ads.
 * The grid loads page by page from MeetService, with pull-to-refresh and load-on-scroll. init
 * builds the grid and adapter, then starts the ad and list requests. The list callback fills the
 * adapter, advances page, and onAfter re-enables canLoadMore. Messages sent to
 * PaiFriendRecommendHandler, which is handed to the adapter, either ask for the next page or open
 * the greeting flow; the greeting flow needs a logged-in user. The fragment receives app bus
 * events between prepare and onDestroy.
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
import com.pelmevex.app70702.entity.pai.PaiFriendRecommendAdEntity;
import com.pelmevex.app70702.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app70702.entity.pai.PaiHiEntity;
import com.pelmevex.app70702.fragment.adapter.PaiFriendRecommendAdapter;
import com.pelmevex.app70702.util.DatingHiUtil;
import com.pelmevex.app70702.wedgit.dialog.PaiHiDialog;
import com.pelmevex.app70702.base.BaseLazyFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.LoginEvent;
import com.pelmevex.app70702.event.pai.PaiGreetEvent;
import com.cyrofen.base.wedgit.LoadingView;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.Logger;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.pelmevex.app70702.apiservice.MeetService;

import api.ApiClient;

import retrofit2.Call;

import util.DialogFactory;

import user.UserManager;

/**
 * 推荐好友
 *
 */
public class PaiFriendRecommendFragment extends BaseLazyFragment {

    public static final String TAG = "PaiFriendRecommendFragment";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public GridLayoutManager layoutManager;
    public PaiFriendRecommendAdapter adapter;
    /**
     * Built with the fragment itself and passed to the adapter in init, so messages sent through
     * the adapter arrive in handleMessage below.
     */
    public PaiFriendRecommendHandler handler = new PaiFriendRecommendHandler(PaiFriendRecommendFragment.this);
    public Custom2btnDialog customDialog;
    /**
     * Item whose greeting list is being loaded. It is set from msg.obj just before
     * requestHiAndShowDialog, which reads its avatar and user name once the list arrives.
     */
    public PaiFriendRecommendEntity.PaiFriendRecommendData recommendData;
    /**
     * Top ads kept from the last good ad response. On page 1 they are wrapped in one extra list
     * item that is placed first.
     */
    public List<PaiFriendRecommendAdEntity.DataBean> topAds;

    public ProgressDialog progressDialog;
    /**
     * Time the progress dialog was last shown, compared with a 1000 ms mark when the greeting list
     * comes back.
     */
    public long lastDialogTime;
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page is added, and
     * every refresh path resets it to 1.
     */
    public int page = 1;

    /**
     * 是否刷新中
     */
    public boolean refreshing;
    //是否允许发起下一次列表请求，请求进行中为false
    public boolean canLoadMore = true;

    /**
     * Guards the page check and the adapter update in the list success callback, so a stale
     * response is not applied after page has changed.
     */
    public Object lock = new Object();

    /**
     * 根据updated_at取数据
     */
    public int updatedAtCursor = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_friend_recommend;
    }

    @Override
    public void prepare() {
        // Pairs with the unregister in onDestroy; the two onEvent methods at the end receive
        // events only while registered.
        MyApplication.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            // Runs only if the view was bound. The bus unregister that follows stops any further
            // onEvent calls.
            recyclerView.setAdapter(null);
        }
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void init() {

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // The adapter is given the handler and the refresh layout; messages it sends through the
        // handler come back into handleMessage.
        adapter = new PaiFriendRecommendAdapter(context, handler, swipeRefreshLayout);


        layoutManager = new GridLayoutManager(context, 2);
        // View types 2 and 3 fill both columns and every other type takes one. For example, an
        // item of type 3 returns span 2, so it sits alone on its row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 类型2、3占满一行
                if (adapter.getItemViewType(position) == 2) {
                    return 2;
                } else if (adapter.getItemViewType(position) == 3) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        /**
         * 初始化广告属性
         */
        initTopAds();

        bindListeners();

        // canLoadMore is true on first init, so both requests start here in parallel. The ad item
        // appears on page 1 only if the ad answer is stored before the list answer arrives.
        if (canLoadMore) {
            requestTopAds();
            requestRecommendList();
        }

        if (loadingView != null) {
            // Shows the loading view until the first list response dismisses it or turns it into a
            // failure view.
            loadingView.showLoading(false);
        }
    }

    /**
     * 初始化顶部广告
     */
    public final void initTopAds() {
        topAds = new ArrayList<>();
    }


    /**
     * 保存顶部广告
     *
     * @param baseEntity
     */
    public final void saveTopAds(BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>> baseEntity) {
        // A null entity, a non-zero ret or an empty list leaves the previous ads in place rather
        // than clearing them.
        if (baseEntity == null || baseEntity.getRet() != 0 || baseEntity.getData().size() <= 0) {
            return;
        }
        topAds.clear();
        topAds.addAll(baseEntity.getData());
    }

    private void requestTopAds() {
        // The failure and other-ret callbacks are empty, so on an ad error the list simply loads
        // without the ad item.
        ApiClient.getInstance().create(MeetService.class)
                .getPaiFriendAdList()
                .enqueue(new QfCallback<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>>() {

                    @Override
                    public void onSuc(BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>> baseEntity) {
                        saveTopAds(baseEntity);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> call, Throwable t, int statusCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>> baseEntity, int statusCode) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * 请求推荐列表
     */
    private void requestRecommendList() {
        // Cleared before the call and set back in onAfter, so the scroll listener and init cannot
        // start a second request while this one runs. The handler, refresh and login paths call
        // this method without checking the flag.
        canLoadMore = false;
        // Captures the page being requested so the response can be matched against page later.
        final int requestPage = page;

        ApiClient.getInstance().create(MeetService.class)
                .getPaiFriendList(requestPage, 2, 1)
                .enqueue(new QfCallback<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>>() {
                    @Override
                    public void onSuc(final BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> baseEntity) {
                        // The loading view is dismissed on any success, with or without data.
                        if (loadingView != null) {
                            loadingView.dismissLoadingView();
                        }
                        if (baseEntity.getData() != null) {
                            synchronized (lock) {
                                // Drops responses that no longer match. For example, if page 3 is
                                // in flight and a refresh resets page to 1, the page-3 answer has
                                // requestPage 3 and is ignored.
                                if (requestPage != page) {
                                    return;
                                }
                                List<PaiFriendRecommendEntity.PaiFriendRecommendData> list = baseEntity.getData();

                                // 第一页，插入广告
                                if (page == 1) {
                                    // A first page replaces everything already shown, which is how
                                    // a refresh empties old items.
                                    adapter.clear();

                                    if (topAds != null && topAds.size() > 0) {
                                        PaiFriendRecommendEntity.PaiFriendRecommendData adTopData = new PaiFriendRecommendEntity.PaiFriendRecommendData();
                                        adTopData.setTopAds(topAds);
                                        // The ad holder is inserted at index 0 of the returned
                                        // list, so it is added to the adapter ahead of the
                                        // friends.
                                        list.add(0, adTopData);
                                    }
                                }
                                //有数据
                                if (list.size() > 0) {
                                    // A non-empty page is appended, sets footer state 1104,
                                    // records the last entry's updated_at and advances page. For
                                    // example, page 2 with 10 items leaves page at 3.
                                    adapter.addData(list);
                                    adapter.setFooterState(1104);
                                    updatedAtCursor = baseEntity.getData().get(baseEntity.getData().size() - 1).getUpdated_at();
                                    page++;
                                } else {
                                    // An empty page sets footer 1105 and leaves page unchanged, so
                                    // the next scroll asks for the same page again.
                                    adapter.setFooterState(1105);
                                }
                            } //lock结束
                        } else {
                            // Null data also sets footer 1105.
                            adapter.setFooterState(1105);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> call, Throwable t, int statusCode) {
                        // With a loading view present, the failure is shown there with a retry
                        // that calls this method again. Otherwise only the footer changes, to
                        // 1106.
                        if (loadingView != null) {
                            loadingView.showFailed(statusCode);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestRecommendList();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                        // The spinner is stopped here as well as in onAfter.
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>> baseEntity, int statusCode) {
                        if (loadingView != null) {
                            // Shows the server's ret value on the loading view rather than the
                            // HTTP status.
                            loadingView.showFailed(baseEntity.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestRecommendList();
                                }
                            });
                        } else {
                            adapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Runs after every outcome: it re-enables the next request and stops any
                        // pull-to-refresh spinner.
                        canLoadMore = true;
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }


    /**
     * 请求hi
     *
     * @param uid
     */
    private void requestHiAndShowDialog(final int uid) {

        // The progress dialog is built once and reused for later greetings.
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("正在加载中...");
        }

        // Records when the dialog was shown, for the 1000 ms comparison in the callback.
        lastDialogTime = System.currentTimeMillis();
        if (progressDialog != null) {
            progressDialog.show();
        }
        DatingHiUtil.INSTANCE.loadHiList(uid, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> baseEntity, Integer code) {
                // Code 0 with a non-empty list opens the greeting dialog for uid, using
                // recommendData's avatar and name. Code 0 with no entries shows a failure toast
                // instead.
                if (code == 0) {
                    if (baseEntity.getData() != null && baseEntity.getData().size() > 0) {
                        PaiHiDialog paiHiDialog = new PaiHiDialog(context, TAG);
                        // Both branches dismiss the progress dialog and then show the same list,
                        // whatever the elapsed time.
                        if (System.currentTimeMillis() - lastDialogTime < 1000) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            paiHiDialog.showHiList(uid, baseEntity.getData(), recommendData.getAvatar(), recommendData.getUser_name(), false);
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            paiHiDialog.showHiList(uid, baseEntity.getData(),
                                    recommendData.getAvatar(), recommendData.getUser_name(), false);
                        }
                    } else {
                        Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                }
                // Covers a non-zero code, where neither branch above ran and the dialog would
                // otherwise stay up.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                return null;
            }
        });
    }

    /**
     * 刷新列表
     */
    @Override
    public void refresh() {
        // Does nothing if a refresh is already showing. After the 1 s delay page is reset and
        // page 1 is requested.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    requestRecommendList();
                }
            }, 1000);
        }
    }

    /**
     * 刷新列表
     */
    @Override
    public void reload() {
        // Same as refresh: the spinner shows, then 1 s later page is reset and page 1 is
        // requested. Unlike pull-to-refresh, neither method resets updatedAtCursor or reloads ads.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    page = 1;
                    requestRecommendList();
                }
            }, 1000);
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the fragment. It runs its work on the enclosing fragment.
     */
    public class PaiFriendRecommendHandler extends Handler {
        public WeakReference<PaiFriendRecommendFragment> fragmentRef;

        public PaiFriendRecommendHandler(PaiFriendRecommendFragment fragment) {
            fragmentRef = new WeakReference<PaiFriendRecommendFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef == null) {
                return;
            }
            switch (msg.what) {
                // 1103 requests the next page directly, without checking canLoadMore.
                case 1103:
                    requestRecommendList();
                    break;
                case 0:
                    // Message 0 carries the recommendation item in obj and the user id in arg1.
                    // Without a login, it opens LoginActivity instead.
                    if (UserManager.getInstance().isLogin()) {
                        recommendData = (PaiFriendRecommendEntity.PaiFriendRecommendData) msg.obj;
                        requestHiAndShowDialog(msg.arg1);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
        }
    }


    private void bindListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Starts over from page 1 with the cursor cleared and fetches ads again, so the
                // page-1 response rebuilds the list with fresh ads if they arrive first.
                refreshing = true;
                page = 1;
                updatedAtCursor = 0;
                requestTopAds();
                requestRecommendList();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll, so the idle check below knows how far the list has been
            // scrolled.
            public int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only once scrolling stops with the final adapter position visible;
                // for example, with 21 items, lastVisibleItem 20 triggers it. Footer 1103 is set
                // first, then the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    if (canLoadMore) {
                        adapter.setFooterState(1103);
                        requestRecommendList();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        });


    }

    public void onEvent(PaiGreetEvent event) {
        Logger.e(TAG, "PaiGreetEvent");
        // Only events whose tag equals TAG are acted on; the PaiHiDialog above is created with
        // this same TAG.
        if (event.getTag().equals(TAG)) {
            DatingHiUtil.INSTANCE.sayHi(event.getUid(), event.getNotifytext_id());
        }
    }

    public void onEvent(LoginEvent event) {
        // After a login the list restarts from page 1, even if another request is still in flight.
        // That earlier response is discarded by the page check if its page no longer matches.
        refreshing = true;
        page = 1;
        requestRecommendList();
    }
}
