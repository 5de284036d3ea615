/*
 * Shows a forum column as a paged feed. init builds the list and, if a first page is cached under
 * a per-tab key, shows it while loadPage asks ForumService for page 1. Each successful response
 * sets the footer and hasMore, replaces the list and cache on page 1 or appends otherwise, then
 * stores the server cursor and advances page. Pull-to-refresh, TabRefreshEvent and the
 * scroll-to-top methods call resetPaging before loadPage so the request restarts at page 1 with
 * cursor "0". A failed first page falls back to the cache or a retry screen, and the header card
 * shows the response's forum info and opens that forum on tap.
 */
package com.pelmevex.app70702.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Forum.ForumPlateActivity;
import com.pelmevex.app70702.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.pelmevex.app70702.fragment.channel.ChannelFragment;
import com.pelmevex.app70702.util.ValueUtils;
import com.pelmevex.app70702.wedgit.behavior.CommonBehavior;
import com.pelmevex.app70702.base.BaseColumnFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.fragment.channel.ChannelAuthEntity;
import com.cyrofen.base.entity.infoflowmodule.HomeColumnForumExt;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.Logger;

import com.wangjing.imageloader.ImageOptions;
import com.wangjing.imageloader.ImageLoader;

import cache.CacheManager;

import service.ForumService;

import api.ApiClient;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import retrofit2.Call;

import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

import loadmore.LoadMoreCallback;

import bus.TabRefreshEvent;

public class HomeForumFragment extends BaseColumnFragment {
    /**
     * Cut-off used by updateFooterState for cached data: a feed of 20 or more items counts as
     * having further pages, so 20 gives hasMore true and 19 gives false.
     */
    public static final int pageSize = 20; // 每页条数
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_top_forum)
    RelativeLayout rl_top_forum;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private VirtualLayoutManager layoutManager;
    private ChannelChildDelegateAdapter adapter;
    private CoordinatorLayout coordinatorLayout;
    private boolean searchBarVisible = true;
    /**
     * 1-based page number sent with each request; the success callback increments it, resetPaging
     * puts it back to 1, and page == 1 decides whether a response replaces the list or is
     * appended.
     */
    private int page = 1;
    /**
     * Starts at "0" and after each success holds the response's cursors value, so it must always
     * be reset together with page.
     */
    private String cursor = "0"; // 服务端计算的下一页
    /**
     * -1 until applyForumInfo stores a fid; the header click does nothing while it is -1.
     */
    private int forumId = -1;
    /**
     * Last data read from the cache; showCache renders whatever this holds, so it must be non-null
     * before that call.
     */
    private ModuleDataEntity.DataEntity moduleData;
    private String cacheKey = null;
    /**
     * Read by the more-loader; set from hasModuleData on a successful response, or from the feed
     * size when cached data is shown.
     */
    private boolean hasMore = true;
    private CacheManager cache;
    /**
     * Message what 1 reloads the current page; the same handler also posts the 200 ms delayed
     * dismissal of the loading view after each successful load.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    HomeForumFragment.this.loadPage(page);
                    break;
            }
        }
    };
    private CommonBehavior commonBehavior;
    /**
     * True from the loader's loadMore until the request's onAfter, so the loader sees a page as in
     * flight and does not ask again.
     */
    private boolean loadingMore;
    @BindView(R.id.img_forum)
    RImageView img_forum;
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    /**
     * Last enqueued call, kept so resetPaging can cancel it before a restart.
     */
    private Call<BaseEntity<ModuleDataEntity.DataEntity>> request;

    /**
     * Packs the ids, channel flag and auth entity into the arguments Bundle; getLayoutId later
     * reads is_in_channel back from it.
     */
    public static HomeForumFragment newInstance(int tab_id, int channel_id, boolean is_in_channel, ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tab_id);
        args.putInt("channel_id", channel_id);
        args.putBoolean("is_in_channel", is_in_channel);
        args.putSerializable("channel_auth", channelAuthEntity);
        HomeForumFragment fragment = new HomeForumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Renders this.moduleData: applies the header if ext carries forum info, clears the list, adds
     * the cached data, then derives the footer from the feed size. Needs moduleData and its feed
     * to be non-null.
     */
    private void showCache() {
        ModuleDataEntity.DataEntity moduleData = this.moduleData;
        HomeColumnForumExt forumInfo = moduleData.getExt() == null ? null : moduleData.getExt().getForumInfo();
        if (forumInfo != null) {
            applyForumInfo(forumInfo);
        }
        loadingView.dismissLoadingView(); //显示正常布局
        adapter.cleanDataWithNotify(); //清空数据

        adapter.addData(moduleData);
        updateFooterState(moduleData.getFeed().size());
    }

    /**
     * Cancelling the pending call abandons a request built with the old page and cursor, so its
     * page is not appended after the restart.
     */
    private void resetPaging() {
        page = 1;
        cursor = "0";
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * When the first visible item is beyond 20, e.g. 150, it jumps to 20 before jumping to 0;
     * within the first 20 it goes straight to 0.
     */
    public void scrollToTop() {
        if (recyclerView != null) {
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                recyclerView.scrollToPosition(20);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Examples: 20 items sets the has-more footer and hasMore true, 7 items sets the no-more
     * footer and hasMore false; a negative size changes nothing.
     */
    private void updateFooterState(int feedSize) {
        if (feedSize >= pageSize) {
            adapter.setFooterState(1104);
            hasMore = true;
        } else if (feedSize >= 0 && feedSize < pageSize) {
            adapter.setFooterState(1105);
            hasMore = false;
        }
    }

    /**
     * With show_entrance 1 the header is shown and the list gets a 70 dp top padding so its first
     * item is not under the header; otherwise the header is hidden and the padding is 0. The logo
     * is loaded only when non-empty, with the default forum icon as placeholder and error image,
     * and the fid is kept for the header click.
     */
    private void applyForumInfo(HomeColumnForumExt forumInfo) {
        if (forumInfo != null) {
            if (forumInfo.getShow_entrance() == 1) {
                rl_top_forum.setVisibility(View.VISIBLE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(mContext, 70.0f), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            } else {
                rl_top_forum.setVisibility(View.GONE);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            }
            tv_forum_name.setText(forumInfo.getFname());
            tv_describe.setText(forumInfo.getDescrip());
            if (!StringUtils.isEmpty(forumInfo.getLogo())) {
                ImageLoader.INSTANCE.loadImage(img_forum, forumInfo.getLogo(), ImageOptions.INSTANCE.placeholder(R.mipmap.icon_forum_default).error(R.mipmap.icon_forum_default).build());
            }
            forumId = forumInfo.getFid();
        }
    }

    /**
     * No-op before init has created the cache.
     */
    public void clearCache() {
        if (cache != null) {
            cache.clear(cacheKey);
        }
    }

    @Override
    public int getContentHeight() {
        // Returns 0 while the refresh layout is not bound.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    public View getTopView() {
        return null;
    }

    /**
     * Order matters: cacheKey must be set before the cache is read, and initViews must run before
     * showCache because it creates the adapter. Page 1 is requested whether or not cached data was
     * shown.
     */
    @Override
    public void init() {
        super.init();
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        cacheKey = "forum_cache_key" + tabId;//用来缓存该版块下的数据
        loadingView.showLoading(false);//显示整个界面loading

        //初始化
        cache = CacheManager.getInstance(mContext);

        initViews();
        // A cached object of another type throws ClassCastException and is treated as no cache.
        try {
            //做个缓存，用户体验好些
            moduleData = (ModuleDataEntity.DataEntity) cache.getData(cacheKey);
        } catch (ClassCastException e) {
            moduleData = null;
            e.printStackTrace();
        }

        if (moduleData != null) {
            swipeRefreshLayout.setRefreshing(true); //显示小loading
            showCache(); //具体显示界面
        }
        loadPage(page);
    }

    /**
     * Wires the layout manager, adapter, divider, refresh gesture, scroll listeners, more-loader
     * and header click; every later method relies on these being set.
     */
    private void initViews() {

        coordinatorLayout = getView().findViewById(R.id.main_content);

        // Header behaviour anchored at the bottom with offset 100 and 400 ms animations; the
        // scroll-to-top methods call show on it.
        commonBehavior = CommonBehavior.from(rl_top_forum).setInChannel(isInChannel)
                .setGravity(Gravity.BOTTOM).setOffset(100)
                .setDuration(400).setInterpolator(new LinearOutSlowInInterpolator());


        layoutManager = new VirtualLayoutManager(mContext);
        //提高滑动性能 ViewHolder回收问题 解决半透明被回收后，创建新item背景仍然是半透明状态 闪烁
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);

        if (recyclerView.getItemAnimator() != null) {
            // Zero change duration makes item updates apply without the cross-fade animation.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        // The adapter shares the list's recycled view pool and the same layout manager.
        adapter = new ChannelChildDelegateAdapter(mContext, recyclerView.getRecycledViewPool(), layoutManager);

        recyclerView.setAdapter(adapter);

        //添加分割线
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging, re-shows cached data if any, then requests page 1; unlike init,
                // this cache read has no ClassCastException guard.
                HomeForumFragment.this.resetPaging();
                HomeForumFragment.this.moduleData = (ModuleDataEntity.DataEntity) cache.getData(cacheKey);
                if (HomeForumFragment.this.moduleData != null) {
                    HomeForumFragment.this.showCache();
                }
                HomeForumFragment.this.loadPage(HomeForumFragment.this.page);
            }
        });
        //在频道页不需要根据顶部第一个item是否全部可见
        if (isInChannel) {
            // Inside a channel the gesture is enabled only when the parent's refresh is not, and
            // onScrolled leaves it untouched.
            swipeRefreshLayout.setEnabled(!ChannelFragment.isParentRefreshEnabled(this));//看情况是否显示下拉mSwipeRefreshLayout
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastPos = layoutManager.findLastVisibleItemPosition();
                lastVisiblePosition = lastPos;

                if (!isInChannel) {
                    // Outside a channel, pull-to-refresh works only while the first item is fully
                    // visible, so pulling mid-list scrolls instead.
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The first time scrolling settles to idle, the loading view is dismissed once;
                // clearing the flag stops it from repeating.
                if (searchBarVisible && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadingView.dismissLoadingView();
                    searchBarVisible = false;
                    Logger.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }
        });


        // The loader is given the in-flight flag, a threshold of 4, always-enabled, and hasMore;
        // loadMore marks the load in flight, sets the loading footer and requests the next page.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public int getThreshold() {
                return 4;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void loadMore() {
                // A first-page refresh still in flight holds the spinner; wait for it to finish.
                if (swipeRefreshLayout.isRefreshing()) {
                    return;
                }
                // Set before the request so isLoading reports true until onAfter clears it.
                loadingMore = true;
                adapter.setFooterState(1103);
                loadPage(page);
            }
        }));
        //点击进入板块
        rl_top_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the stored fid as a string extra named "fid".
                if (forumId != -1) {
                    Intent intent = new Intent(mContext, ForumPlateActivity.class);
                    intent.putExtra("fid", String.valueOf(forumId));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Sends the field page and cursor with the stored select_name preference, default empty; the
     * parameter page is only used by onFail to choose the first-page fallback.
     */
    private void loadPage(final int page) {

        String select_id = SpUtils.getInstance().getString("select_name", "");

        request = ApiClient.getInstance().create(ForumService.class).getForumData(tabId, channelId, this.page, cursor, select_id, ValueUtils.INSTANCE.getValue());
        request.enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int url_num) {
                try {
                    // A failed first page re-reads the cache: nothing cached shows the failure
                    // screen whose click reloads, otherwise the cache is shown; later pages only
                    // change the footer.
                    if (page == 1) {
                        //加载缓存数据
                        moduleData = (ModuleDataEntity.DataEntity) cache.getData(cacheKey);
                        if (moduleData == null) {
                            loadingView.showFailed(false, url_num);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    loadPage(HomeForumFragment.this.page);
                                }
                            });
                        } else {
                            showCache();
                        }
                    } else {
                        adapter.setFooterState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> moduleDataEntityBaseEntity) {
                try {
                    // Success needs ret 0 and non-null data; anything else takes the else branch
                    // below.
                    if (moduleDataEntityBaseEntity.getRet() == 0 && moduleDataEntityBaseEntity.getData() != null) {

                        if (moduleDataEntityBaseEntity.getData().hasModuleData()) {
                            //可加载更多
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            //没有更多数据了
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                        if (HomeForumFragment.this.page == 1) {
                            onFirstPageLoaded(moduleDataEntityBaseEntity.getData());
                            // A first page with no module data but forum ext shows the empty view
                            // (or, in a channel whose parent refresh is enabled, just dismisses
                            // the loading view) and returns early, leaving list, cache, cursor and
                            // page unchanged.
                            if (!moduleDataEntityBaseEntity.getData().hasModuleData() &&
                                    moduleDataEntityBaseEntity.getData().getExt() != null &&
                                    moduleDataEntityBaseEntity.getData().getExt().getForum() != null) {
                                if (isInChannel) {
                                    if (!ChannelFragment.isParentRefreshEnabled(HomeForumFragment.this)) {
                                        loadingView.showEmpty(false);
                                    } else {
                                        loadingView.dismissLoadingView();//正常显示
                                    }
                                } else {
                                    loadingView.showEmpty(false);
                                }
                                return;
                            }
                            //清除原来的数据
                            adapter.cleanDataWithNotify();
                            //存用户数据
                            cache.putData(cacheKey, moduleDataEntityBaseEntity.getData());

                            //绑定数据集
                            adapter.setData(moduleDataEntityBaseEntity.getData());
                        } else {
                            //添加数据
                            adapter.addData(moduleDataEntityBaseEntity.getData());
                        }
                        // The header is refreshed from every page whose ext is present, not only
                        // the first.
                        if (moduleDataEntityBaseEntity.getData().getExt() != null) {
                            HomeColumnForumExt forumInfo = moduleDataEntityBaseEntity.getData().getExt().getForumInfo();
                            applyForumInfo(forumInfo);
                        }

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadingView.dismissLoadingView();//正常显示
                            }
                        }, 200);
                        //设置下一页的cursor
                        cursor = moduleDataEntityBaseEntity.getData().getCursors();
                        // After cursor is stored, e.g. page 1 succeeds and page becomes 2, so the
                        // next loadMore sends page 2 with that cursor.
                        ++HomeForumFragment.this.page;

                    } else {
                        // Same first-page fallback as onFail, but the failure screen shows the
                        // response's ret.
                        adapter.setFooterState(1106);
                        if (HomeForumFragment.this.page == 1) {
                            moduleData = (ModuleDataEntity.DataEntity) cache.getData(cacheKey);
                            if (HomeForumFragment.this.moduleData == null) {
                                loadingView.showFailed(false, moduleDataEntityBaseEntity.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        HomeForumFragment.this.loadPage(HomeForumFragment.this.page);
                                    }
                                });


                            } else {
                                HomeForumFragment.this.showCache();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> moduleDataEntityBaseEntity, int url_num) {
                try {
                    // A ret of 1211 shows the pai_topic_error message and skips the cache
                    // fallback; any other value follows the non-success path of onSuc.
                    if (url_num == 1211) {
                        loadingView.showFailedMessage(getString(R.string.pai_topic_error), false);
                    } else {
                        adapter.setFooterState(1106);
                        if (HomeForumFragment.this.page == 1) {
                            moduleData = (ModuleDataEntity.DataEntity) cache.getData(cacheKey);
                            if (HomeForumFragment.this.moduleData == null) {
                                loadingView.showFailed(false, moduleDataEntityBaseEntity.getRet());
                                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingView.showLoading(false);
                                        HomeForumFragment.this.loadPage(HomeForumFragment.this.page);
                                    }
                                });

                            } else {
                                HomeForumFragment.this.showCache();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                // Clears the spinner and loadingMore so the next refresh or load-more can start.
                try {
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loadingMore = false;
                    onLoadFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // is_in_channel is read here, default false, so initViews sees the flag.
        if (getArguments() != null) {
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_forum;
    }

    @Override
    public void onDestroy() {
        // Matches the registration made in init.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Acts only inside a channel with auth whose tag equals the event's tag, then restarts from
     * page 1 at the top.
     */
    public void onEvent(TabRefreshEvent event) {
        if (isInChannel && channelAuth != null) {
            if (event.getTag().equals(channelAuth.getTag())) {
                resetPaging();
                scrollToTop();
                loadPage(page);
            }
        }
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    /**
     * If no refresh is already running, shows the spinner and after 1000 ms resets paging and
     * loads page 1; the spinner check keeps repeated taps from queuing several reloads.
     */
    public void scrollToTopAndRefresh() {
        try {
            scrollToTop();
            if (commonBehavior != null) {
                commonBehavior.show();
            }
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadPage(page);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same as scrollToTopAndRefresh but animated; jumping to 20 first means the animated scroll
     * covers at most 20 items.
     */
    public void smoothScrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                if (layoutManager.findFirstVisibleItemPosition() > 20) {
                    recyclerView.scrollToPosition(20);
                }
                recyclerView.smoothScrollToPosition(0);
                if (commonBehavior != null) {
                    commonBehavior.show();
                }
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetPaging();
                            loadPage(page);
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores the module; this column takes nothing from it.
     */
    @Override
    public void setModule(Module module) {
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }
}
