/*
 * Wraps a RecyclerView with a VirtualLayoutManager inside a QFSwipeRefreshLayout and drives paging
 * through a small state machine. mPage is the page to request next, loading blocks overlapping
 * requests, and refreshPending remembers a pull made while a request was out. The RefreshListener
 * does the fetching and must answer each call through handleData or showError, directly, via
 * onLoadSuccess/onLoadFailed or via pageCallback, because only those clear loading. The adapter
 * must be set before data arrives; the loading view and empty text are optional.
 */
package com.pelmevex.app70702.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.wedgit.LoadingView;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;

/**
 * A feed list with pull-to-refresh and paging: a refresh asks its listener for page 1, reaching the
 * end of the list asks for the next page; handleData puts a page's answer into the feed adapter and
 * moves the footer (1104 more, 1105 no more, 1106 failed).
 */
public class QfPullRefreshRecycleView extends FrameLayout {

    /** Asked for a page of the list: 1 on refresh, the next page at the end of the list. */
    public interface RefreshListener {
        /**
         * Only tells the listener which page to fetch; the view fetches nothing itself.
         */
        void refrishOrLoadMore(int page);
    }

    /** The listener under the name the pai topic tabs use. */
    public interface OnRefreshOrLoadMoreListener extends RefreshListener {
    }

    private final QFSwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final VirtualLayoutManager mLayoutManager;
    private BaseQfDelegateAdapter adapter;
    private RefreshListener refreshListener;
    private LoadingView loadingView;
    /**
     * Page the next request asks for; it starts at 1 and only advances in handleData after a page
     * that had data.
     */
    private int mPage = 1;
    /**
     * True from request() until handleData or showError; while it is set, scrolling triggers no
     * request and a pull is deferred.
     */
    private boolean loading;
    /**
     * Set by a pull that arrives while loading; the next answer is then dropped and page 1
     * requested instead.
     */
    private boolean refreshPending;
    private String emptyText;

    public QfPullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new QFSwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        mLayoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A pull during a request does not start a second one: when the in-flight answer arrives,
        // the view restarts from page 1.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (loading) {
                refreshPending = true;
                return;
            }
            // Resets to page 1 before requesting so the answer replaces the list rather than
            // appending to it.
            mPage = 1;
            request();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Loads the next page only on a downward scroll, while idle, while the footer says
                // more (1104), and once the last adapter item is visible; after 1105 or 1106,
                // scrolling asks for nothing.
                if (dy > 0 && !loading && adapter != null && adapter.getFooterState() == 1104
                        && mLayoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    request();
                }
            }
        });
    }

    /**
     * With no listener set nothing happens and loading stays false, so later requests are not
     * blocked.
     */
    private void request() {
        if (refreshListener != null) {
            loading = true;
            // The call is synchronous; a listener that answers at once runs handleData before
            // request returns.
            refreshListener.refrishOrLoadMore(mPage);
        }
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    public QfPullRefreshRecycleView setOnRefreshOrLoadMoreListener(RefreshListener refreshListener) {
        // Writes the same field as setRefreshListener but returns this for chaining; whichever is
        // called last wins.
        this.refreshListener = refreshListener;
        return this;
    }

    public QfPullRefreshRecycleView setRefreshEnabled(boolean enabled) {
        // Only stops pull-to-refresh; scroll-triggered paging still works.
        swipeRefreshLayout.setEnabled(enabled);
        return this;
    }

    /** The text the empty first page shows. */
    public QfPullRefreshRecycleView setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    /** Back to the first page: the next request asks for page 1. */
    public void resetPage() {
        // Neither loading nor the list is cleared here; the next handleData treats its answer as
        // page 1 and clears the adapter.
        mPage = 1;
    }

    public void scrollToTop(boolean smooth) {
        if (smooth) {
            recyclerView.smoothScrollToPosition(0);
        } else {
            recyclerView.scrollToPosition(0);
        }
    }

    public void onLoadSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        handleData(entity);
    }

    public void onLoadFailed(int code) {
        showError(code);
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public VirtualLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    public QfPullRefreshRecycleView setAdapter(BaseQfDelegateAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        return this;
    }

    /** The page the next request asks for. */
    public int getmPage() {
        return mPage;
    }

    /** A page's answer: page 1 replaces the list (an empty one shows the empty view), others append. */
    public void handleData(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        // Cleared first so the scroll listener can request again once this answer is in.
        loading = false;
        // A pull came in while this request was out: the answer is dropped, the spinner keeps
        // turning and page 1 is asked for.
        if (refreshPending) {
            refreshPending = false;
            mPage = 1;
            request();
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        // A null entity or null data counts as an empty page.
        ModuleDataEntity.DataEntity data = entity == null ? null : entity.getData();
        boolean hasData = data != null && data.hasModuleData();
        // mPage is still the page just answered, since it only advances below; e.g. the first
        // answer arrives with mPage 1 and clears the adapter.
        if (mPage == 1) {
            // Needs an adapter set beforehand; this path does not check it for null.
            adapter.cleanDataWithNotify();
            if (!hasData && loadingView != null) {
                if (emptyText != null) {
                    loadingView.showEmpty(emptyText, true);
                } else {
                    loadingView.showEmpty(true);
                }
            }
        }
        // Data is added even when hasModuleData is false, so a non-null but empty page still
        // reaches the adapter.
        if (data != null) {
            adapter.addData(data);
        }
        // E.g. page 2 with modules: mPage becomes 3 and footer 1104 lets the next scroll load it;
        // an empty page leaves mPage as is and sets 1105, ending paging until a refresh.
        if (hasData) {
            mPage++;
            adapter.setFooterState(1104);
        } else {
            adapter.setFooterState(1105);
        }
    }

    /** A failed request: on the first page the loading view shows the error, later the footer does. */
    public void showError(int code) {
        loading = false;
        // As in handleData, a pending pull wins over showing the error.
        if (refreshPending) {
            refreshPending = false;
            mPage = 1;
            request();
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        // With no loading view, a first-page failure falls through to the footer instead.
        if (mPage == 1 && loadingView != null) {
            loadingView.showFailed(true, code);
        } else if (adapter != null) {
            // 1106 stops scroll-triggered paging, since the scroll listener only fires on 1104;
            // mPage is unchanged.
            adapter.setFooterState(1106);
        }
    }

    /** A page request's callback: its answer goes to handleData, a refusal or failure to showError. */
    public QfCallback<BaseEntity<ModuleDataEntity.DataEntity>> pageCallback() {
        // Each call returns a new callback bound to this view; onAfter does nothing, so all state
        // changes come from the three result methods.
        return new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                handleData(entity);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                // A non-success ret is passed on as the error code.
                showError(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                showError(code);
            }

            @Override
            public void onAfter() {
            }
        };
    }
}
