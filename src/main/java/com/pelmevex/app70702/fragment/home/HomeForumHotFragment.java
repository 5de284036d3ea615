/*
 * Shows the forum's hot-posts tab as a paged list. init registers on the event bus, builds the
 * RecyclerView with a VirtualLayoutManager and ChannelChildDelegateAdapter, reads any cached first
 * page, then calls loadData. loadData sends one request with the current page and cursor. Its
 * callback fills or appends to the adapter, stores page 1 in CacheManager under cacheKey, and
 * advances page and cursor on success. Pull-to-refresh, the tab-refresh event and the
 * scroll-to-top-and-refresh methods reset paging and reload, while a scroll preloader requests the
 * next page. When page 1 fails, a cached copy is shown if one exists.
 */
package com.pelmevex.app70702.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.pelmevex.app70702.fragment.channel.ChannelFragment;
import com.pelmevex.app70702.util.ValueUtils;
import com.pelmevex.app70702.base.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.Logger;

import cache.CacheManager;

import service.ForumService;

import api.ApiClient;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import prefs.PreferenceStore;

import bus.TabRefreshEvent;

import preload.PreLoadCallback;

import retrofit2.Call;

/**
 * 论坛页的热帖tab页
 */
public class HomeForumHotFragment extends BaseColumnFragment {

    /**
     * Page length used by updateFooterState: a cached feed of 10 or more items sets footer state
     * 1104, and fewer items set 1105.
     */
    public static final int PAGE_SIZE = 10;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    public VirtualLayoutManager layoutManager;
    public ChannelChildDelegateAdapter adapter;
    /**
     * Next page to request. It starts at 1, is incremented after each successful load that reaches
     * the end of onSuc, and is reset to 1 by resetState. Page 1 decides whether results replace
     * the list and are cached.
     */
    public int page = 1;
    /**
     * Cursor sent with the request. It is replaced by the response's cursors after each successful
     * load and reset to "0" by resetState.
     */
    public String cursor = "0";
    public CacheManager cache;
    /**
     * Copy read from the cache, both in init and again when page 1 fails. showCachedData displays
     * it.
     */
    public ModuleDataEntity.DataEntity cachedData;
    /**
     * True until the list first becomes idle after a scroll; at that point the loading view is
     * dismissed once.
     */
    public boolean firstLoad = true;
    /**
     * Rebuilt in init with the tab id appended, so each tab keeps its own cached first page; for
     * example, tabId 3 gives forum_hot_cache_key3.
     */
    public String cacheKey = "forum_hot_cache_key";
    /**
     * Used to post the 200 ms delayed dismissal of the loading view after a successful load.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });
    /**
     * Set from each successful response: true when it has module data, false otherwise. The
     * preloader reads it through hasMore.
     */
    public boolean hasMore = true;
    /**
     * True while a load-more request is in flight. The preloader's loadMore sets it and onAfter
     * clears it, and isLoading reports it to the preloader.
     */
    public boolean footerLoading;
    /**
     * The latest request, kept so resetState can cancel it before a reload.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> pendingRequest;

    /**
     * Builds the fragment with its tab id, channel id, in-channel flag and channel auth stored in
     * the arguments bundle.
     */
    public static HomeForumHotFragment newInstance(int tabPosition, int id, boolean isSubFragment, ChannelAuthEntity channelAuthEntity) {
        HomeForumHotFragment fragment = new HomeForumHotFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabPosition);
        bundle.putInt("channel_id", id);
        bundle.putBoolean("is_in_channel", isSubFragment);
        bundle.putSerializable("channel_auth", channelAuthEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static accessors and mutators over the fragment's fields, called from the anonymous
     * callbacks and listeners with HomeForumHotFragment.this. requestFirstPage runs loadData with
     * whatever page is current, not only page 1. resetPaging runs resetState.
     */
    public static void requestFirstPage(HomeForumHotFragment fragment) {
        fragment.loadData();
    }

    public static void refreshFromCache(HomeForumHotFragment fragment) {
        fragment.showCachedData();
    }

    public static ChannelChildDelegateAdapter getAdapter(HomeForumHotFragment fragment) {
        return fragment.adapter;
    }

    public static ModuleDataEntity.DataEntity getCachedData(HomeForumHotFragment fragment) {
        return fragment.cachedData;
    }

    public static int getPage(HomeForumHotFragment fragment) {
        return fragment.page;
    }

    public static void setCachedData(HomeForumHotFragment fragment, ModuleDataEntity.DataEntity dataEntity) {
        fragment.cachedData = dataEntity;
    }

    public static CacheManager getCache(HomeForumHotFragment fragment) {
        return fragment.cache;
    }

    public static void setPage(HomeForumHotFragment fragment, int page) {
        fragment.page = page;
    }

    public static void setCursor(HomeForumHotFragment fragment, String cursor) {
        fragment.cursor = cursor;
    }

    public static void setFooterLoading(HomeForumHotFragment fragment, boolean footerLoading) {
        fragment.footerLoading = footerLoading;
    }

    public static void resetPaging(HomeForumHotFragment fragment) {
        fragment.resetState();
    }

    public static boolean isFooterLoading(HomeForumHotFragment fragment) {
        return fragment.footerLoading;
    }

    public static boolean hasMore(HomeForumHotFragment fragment) {
        return fragment.hasMore;
    }

    public static boolean isFirstLoad(HomeForumHotFragment fragment) {
        return fragment.firstLoad;
    }

    public static Handler getHandler(HomeForumHotFragment fragment) {
        return fragment.handler;
    }

    public static void setFirstLoad(HomeForumHotFragment fragment, boolean firstLoad) {
        fragment.firstLoad = firstLoad;
    }

    public static void setHasMore(HomeForumHotFragment fragment, boolean hasMore) {
        fragment.hasMore = hasMore;
    }

    public static VirtualLayoutManager getLayoutManager(HomeForumHotFragment fragment) {
        return fragment.layoutManager;
    }

    /**
     * Requests one page of hot data for the current page and cursor, along with the stored
     * select_name preference value, and handles the result in the callback. Callers that want page
     * 1 reset paging first.
     */
    private void loadData() {
        //请求 之前去获取fristLetterText的值
        String fristLetterText = PreferenceStore.getInstance().getString("select_name", "");

        // The call is stored in pendingRequest before it is enqueued, so a later reset can cancel
        // it.
        pendingRequest = ApiClient.getInstance().create(ForumService.class)
            .getForumHotData(tabId, channelId, page, cursor, fristLetterText, ValueUtils.INSTANCE.getValue());
        pendingRequest
            .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

                @Override
                public void onAfter() {
                    // Runs after a completed request: it stops the pull-to-refresh spinner if it
                    // is showing, clears footerLoading, and calls the inherited onLoadFinished.
                    try {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        setFooterLoading(HomeForumHotFragment.this, false);

                        onLoadFinished();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                    // Code 1002 returns at once, leaving the loading view, footer and cache
                    // untouched.
                    if (code == 1002) {
                        return;
                    }
                    try {
                        // A failed first page shows the cached copy if one exists. Otherwise it
                        // shows a failure view whose click shows loading and reruns loadData with
                        // page still 1. A failed later page only sets footer state 1106, keeping
                        // the items already shown.
                        if (getPage(HomeForumHotFragment.this) == 1) {
                            setCachedData(HomeForumHotFragment.this, (ModuleDataEntity.DataEntity) getCache(HomeForumHotFragment.this).getData(cacheKey));
                            if (getCachedData(HomeForumHotFragment.this) == null) {
                                loadingView.showFailed(false, code);
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        requestFirstPage(HomeForumHotFragment.this);
                                    }
                                });
                            } else {
                                refreshFromCache(HomeForumHotFragment.this);
                            }
                        } else {
                            getAdapter(HomeForumHotFragment.this).setFooterState(1106);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> ret, int code) {
                    try {
                        // Code 1211 shows the pai_topic_error text instead of falling back to the
                        // cache. Any other code sets footer 1106 and, on page 1, uses the same
                        // cache-or-failure fallback as onFail.
                        if (code == 1211) {
                            loadingView.showFailedMessage(getString(R.string.pai_topic_error), false);
                        } else {
                            getAdapter(HomeForumHotFragment.this).setFooterState(1106);
                            if (getPage(HomeForumHotFragment.this) == 1) {
                                setCachedData(HomeForumHotFragment.this, (ModuleDataEntity.DataEntity) getCache(HomeForumHotFragment.this).getData(cacheKey));
                                if (getCachedData(HomeForumHotFragment.this) == null) {
                                    loadingView.showFailed(false, ret.getRet());
                                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            loadingView.showLoading(false);
                                            requestFirstPage(HomeForumHotFragment.this);
                                        }
                                    });
                                } else {
                                    refreshFromCache(HomeForumHotFragment.this);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> ret) {
                    try {
                        // Only ret 0 with non-null data counts as success; anything else takes the
                        // else branch below with the same footer 1106 and page-1 cache fallback.
                        if (ret.getRet() == 0 && ret.getData() != null) {
                            // Module data decides the footer and hasMore: with data, the footer is
                            // 1104 and hasMore is true; without data, the footer is 1105 and
                            // hasMore is false.
                            if (ret.getData().hasModuleData()) {
                                getAdapter(HomeForumHotFragment.this).setFooterState(1104);
                                setHasMore(HomeForumHotFragment.this, true);
                            } else {
                                getAdapter(HomeForumHotFragment.this).setFooterState(1105);
                                setHasMore(HomeForumHotFragment.this, false);
                            }
                            if (getPage(HomeForumHotFragment.this) == 1) {
                                // The inherited onFirstPageLoaded receives every successful first
                                // page, empty or not.
                                onFirstPageLoaded(ret.getData());

                                // 没有模块数据：显示空页面或隐藏加载页
                                if (!ret.getData().hasModuleData()) {
                                    // Inside a channel, an empty result in the main channel only
                                    // hides the loading view; in every other case the empty view
                                    // is shown. The return skips the page and cursor update, so
                                    // page stays at 1.
                                    if (isInChannel) {
                                        if (!ChannelFragment.isInMainChannel(HomeForumHotFragment.this)) {
                                            loadingView.showEmpty(false);
                                        } else {
                                            loadingView.dismissLoadingView();
                                        }
                                    } else {
                                        loadingView.showEmpty(false);
                                    }
                                    return;
                                } else {
                                    // A non-empty first page replaces the list and overwrites the
                                    // cached copy under cacheKey, which later page-1 failures fall
                                    // back to.
                                    getAdapter(HomeForumHotFragment.this).cleanDataWithNotify();
                                    getCache(HomeForumHotFragment.this).putData(cacheKey, ret.getData());
                                    getAdapter(HomeForumHotFragment.this).setData(ret
                                        .getData());
                                }

                            } else {
                                // Later pages are appended to the items already shown.
                                getAdapter(HomeForumHotFragment.this).addData(ret.getData());
                            }
                            getHandler(HomeForumHotFragment.this).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.dismissLoadingView();
                                }
                            }, 200);

                            // Cursor and page advance only here, after a non-empty first page or
                            // any later success. For example, after loading page 1 and then page
                            // 2, page is 3 and cursor holds the second response's cursors.
                            setCursor(HomeForumHotFragment.this, ret.getData().getCursors());

                            setPage(HomeForumHotFragment.this, (getPage(HomeForumHotFragment.this) + 1));
                        } else {
                            getAdapter(HomeForumHotFragment.this).setFooterState(1106);
                            if (getPage(HomeForumHotFragment.this) == 1) {
                                setCachedData(HomeForumHotFragment.this, (ModuleDataEntity.DataEntity) getCache(HomeForumHotFragment.this).getData(cacheKey));
                                if (getCachedData(HomeForumHotFragment.this) == null) {
                                    loadingView.showFailed(false, ret.getRet());
                                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            loadingView.showLoading(false);
                                            requestFirstPage(HomeForumHotFragment.this);
                                        }
                                    });
                                } else {
                                    refreshFromCache(HomeForumHotFragment.this);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

    }

    /**
     * Replaces the list with cachedData and sets the footer from its feed size. Callers check
     * first that cachedData is non-null, because getFeed is read from it directly.
     */
    private void showCachedData() {
        loadingView.dismissLoadingView();
        adapter.cleanDataWithNotify();
        adapter.addData(cachedData);
        updateFooterState(cachedData.getFeed().size());
    }

    private void initRecyclerView() {
        // Children are recycled when detached. The adapter shares the RecyclerView's view pool and
        // layout manager, and the divider decoration is given the adapter's sub-adapters.
        layoutManager = new VirtualLayoutManager(mContext);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ChannelChildDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        // When an item animator exists, change animations are set to zero duration, so changed
        // items are redrawn at once.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color
                .holo_green_light
            , R.color.holo_orange_light, R.color
                .holo_red_light);//设置刷新动画颜色
        // Pull-to-refresh resets page to 1 and cursor to "0", cancels any pending request, then
        // loads.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPaging(HomeForumHotFragment.this);
                requestFirstPage(HomeForumHotFragment.this);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = getLayoutManager(HomeForumHotFragment.this).findLastVisibleItemPosition();

                // Outside a channel, pull-to-refresh is enabled only while item 0 is fully
                // visible.
                if (!isInChannel) {//不是子频道
                    swipeRefreshLayout.setEnabled(getLayoutManager(HomeForumHotFragment.this).findFirstCompletelyVisibleItemPosition() == 0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the first idle state after firstLoad dismisses the loading view; clearing
                // firstLoad keeps later idle states from repeating it.
                if (isFirstLoad(HomeForumHotFragment.this) && newState == RecyclerView.SCROLL_STATE_IDLE) {//第一次滑动 隐藏搜索栏
                    loadingView.dismissLoadingView();
                    setFirstLoad(HomeForumHotFragment.this, false);
                    Logger.e("ForumFragment", "hideSearchBar" + "ScrollStateChanged");
                }

            }

        });

        // Inside a channel, the scroll listener never changes this setting, so pull-to-refresh is
        // enabled only when the fragment is not in the main channel.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!ChannelFragment.isInMainChannel(HomeForumHotFragment.this));
        }

        // Next-page preloader with a preload count of 4. It consults isLoading and hasMore.
        // loadMore marks footerLoading, sets footer state 1103 and loads the current page, and
        // onAfter clears the flag again.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new PreLoadCallback() {
            @Override
            public boolean isLoading() {
                return isFooterLoading(HomeForumHotFragment.this);
            }

            @Override
            public int getPreloadCount() {
                return 4;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public boolean hasMore() {
                return HomeForumHotFragment.hasMore(HomeForumHotFragment.this);
            }

            @Override
            public void loadMore() {
                setFooterLoading(HomeForumHotFragment.this, true);
                getAdapter(HomeForumHotFragment.this).setFooterState(1103);
                requestFirstPage(HomeForumHotFragment.this);
            }
        }));

    }

    /**
     * Returns paging to its start and cancels the latest request before a new first-page load.
     */
    private void resetState() {
        page = 1;
        cursor = "0";
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
    }

    /**
     * When more than five items down, it jumps to position 5 first, so the smooth scroll to 0 only
     * animates a short distance. For example, from position 40 it jumps to 5, then scrolls
     * smoothly to the top.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            if (layoutManager.findFirstVisibleItemPosition() > 5) {
                recyclerView.scrollToPosition(5);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Footer 1104 for a full page of 10 or more items, and 1105 for 0 to 9 items; for example, 7
     * cached items give 1105.
     */
    private void updateFooterState(int size) {
        if (size >= PAGE_SIZE) {
            adapter.setFooterState(1104);
        } else if (size >= 0 && size < PAGE_SIZE) {
            adapter.setFooterState(1105);
        }
    }

    @Override
    public void init() {
        super.init();
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        cacheKey = "forum_hot_cache_key" + tabId;

        loadingView.showLoading(false);
        cache = CacheManager.getInstance(mContext);
        initRecyclerView();

        try {
            cachedData = (ModuleDataEntity.DataEntity) cache.getData(cacheKey);
        } catch (ClassCastException e) {
            cachedData = null;
            e.printStackTrace();
        }

        loadData();
    }

    /**
     * Removes this tab's cached first page from CacheManager.
     */
    public void saveCache() {
        if (cache != null) {
            cache.clear(cacheKey);
        }
    }

    public void onModuleChanged(Module module) {

    }

    @Override
    public int getContentHeight() {
        // Returns 0 while the swipe layout is unbound.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_forum_hot;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public String getTitle() {
        return title;
    }

    public View getEmptyView() {
        return null;
    }

    /**
     * Jumps past up to 20 items and then to the top, starts the refresh spinner, and one second
     * later resets paging and loads page 1. Nothing is scheduled if a refresh is already showing.
     * setRefreshing does not fire the refresh listener, so the reload is posted here.
     */
    public void scrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                if (layoutManager.findFirstVisibleItemPosition() > 20) {
                    recyclerView.scrollToPosition(20);
                }
                recyclerView.scrollToPosition(0);
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetPaging(HomeForumHotFragment.this);
                            requestFirstPage(HomeForumHotFragment.this);
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus that init registered on.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(TabRefreshEvent event) {
        // Reloads from page 1 only when this fragment is in a channel, has channel auth, and the
        // event's tag equals that auth's tag.
        if ((isInChannel && (channelAuth != null && event.getTag().equals(channelAuth.getTag())))) {
            resetState();
            scrollToTop();
            loadData();
        }
    }

    @Override
    public void onShow() {
        super.onShow();

    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Like scrollToTopAndRefresh but animated: scrollToTop shortens the distance, then a smooth
     * scroll to position 0 runs. It uses the same one-second delayed reset and reload when no
     * refresh is showing.
     */
    public void smoothScrollToTopAndRefresh() {
        try {
            scrollToTop();
            recyclerView.smoothScrollToPosition(0);

            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging(HomeForumHotFragment.this);
                        requestFirstPage(HomeForumHotFragment.this);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
