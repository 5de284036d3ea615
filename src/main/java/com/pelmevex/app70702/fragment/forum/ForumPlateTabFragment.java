/*
 * Loads a forum tab's module feed into a RecyclerView: page 1 when the view is created, and the
 * next page whenever the list is scrolled down to its end. The fid, tab id, pager position, type
 * id and sort id come from the arguments. The type and sort ids can change later through bus
 * events, and each change reloads from page 1. The scroll listener and the request callback share
 * page, loading and noMore: loading blocks a second scroll load, page advances only on success,
 * and noMore stops further pages. The fragment is on the application bus from onCreate to
 * onDestroy, so events reach it even while it has no view.
 */
package com.pelmevex.app70702.fragment.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.apiservice.ForumService;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.event.forum.FilterEvent;
import com.pelmevex.app70702.event.forum.ForumPlateRefreshEvent;

import java.util.List;

import api.ApiClient;
import event.RefreshCompleteEvent;
import event.SelectTypeEvent;
import retrofit2.Call;

/**
 * One tab of a forum page (ForumPlatePagerAdapter): the forum's threads for the tab id, in the
 * page's category (typeid) and sort (sortid), from forum/forum-index, page by page as the list
 * is scrolled to its end. It reloads from the first page when the forum page is pulled down on
 * this tab (ForumPlateRefreshEvent with its tab id; it answers with RefreshCompleteEvent), when a
 * category is picked (SelectTypeEvent) and when a sort is picked on this tab (FilterEvent).
 * The first commit lacks the page the forum page's pager holds: written under this name.
 */
public class ForumPlateTabFragment extends Fragment {
    /**
     * Argument keys: newInstance writes them and onCreate reads them back.
     */
    private static final String ARG_FID = "fid";
    private static final String ARG_TAB_ID = "tab_id";
    private static final String ARG_POSITION = "position";
    private static final String ARG_TYPE_ID = "type_id";
    private static final String ARG_SORT_ID = "sort_id";

    public String fid;
    public int tabId;
    /**
     * The tab's index in the pager. FilterEvent is matched against it, while
     * ForumPlateRefreshEvent is matched against tabId.
     */
    public int position;
    public int typeId;
    public int sortId;
    /**
     * The last page loaded successfully; a scroll load asks for page + 1.
     */
    public int page = 1;
    /**
     * True from the start of a request until its onAfter, so scrolling cannot start a second load
     * meanwhile; refresh() does not check it.
     */
    public boolean loading;
    /**
     * Recomputed from the footer state after each successful load; while true, scrolling requests
     * no more pages.
     */
    public boolean noMore;
    public RecyclerView recyclerView;
    /**
     * Null before the view exists and after onDestroyView. Callbacks and refresh() check it and do
     * nothing while it is null.
     */
    public BaseQfDelegateAdapter adapter;
    /**
     * One service instance, created with the fragment, serves every page request.
     */
    private final ForumService forumService = ApiClient.getInstance().create(ForumService.class);

    public static ForumPlateTabFragment newInstance(String fid, int tabId, int position, int typeId, int sortId) {
        Bundle args = new Bundle();
        args.putString(ARG_FID, fid);
        args.putInt(ARG_TAB_ID, tabId);
        args.putInt(ARG_POSITION, position);
        args.putInt(ARG_TYPE_ID, typeId);
        args.putInt(ARG_SORT_ID, sortId);
        ForumPlateTabFragment fragment = new ForumPlateTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            fid = args.getString(ARG_FID);
            tabId = args.getInt(ARG_TAB_ID);
            position = args.getInt(ARG_POSITION);
            typeId = args.getInt(ARG_TYPE_ID);
            sortId = args.getInt(ARG_SORT_ID);
        }
        // Checked so the fragment is registered at most once.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(inflater.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The override adds no adapters for single items.
        adapter = new BaseQfDelegateAdapter(inflater.getContext(), recyclerView.getRecycledViewPool(), layoutManager) {
            @Override
            protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity data) {
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // dy > 0 means a downward scroll, and canScrollVertically(1) being false means the
                // list is at its bottom. A load also needs no request running and more pages left.
                if (dy > 0 && !rv.canScrollVertically(1) && !loading && !noMore) {
                    // page moves forward only in onSuc. With page 2 loaded, reaching the end
                    // requests 3; if that fails, page stays 2 and the next scroll to the end asks
                    // for 3 again.
                    load(page + 1);
                }
            }
        });
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is requested once the view exists, and again each time the view is
        // recreated.
        load(1);
    }

    /** Reloads from the first page. */
    public void refresh() {
        if (adapter != null) {
            load(1);
        }
    }

    private void load(final int pageToLoad) {
        // Set before the request; onAfter clears it on every outcome.
        loading = true;
        forumService.getForumPlateIndex(pageToLoad, typeId, fid, tabId, sortId, null)
                .enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        // A response that arrives after onDestroyView, or that has no data,
                        // changes nothing, not even page.
                        if (adapter == null || entity.getData() == null) {
                            return;
                        }
                        page = pageToLoad;
                        if (pageToLoad == 1) {
                            // Page 1 replaces the feed; later pages are appended and the list
                            // redrawn.
                            adapter.setData(entity.getData());
                        } else {
                            adapter.addData(entity.getData());
                            adapter.notifyDataSetChanged();
                        }
                        adapter.setFootState(entity);
                        // After every success, noMore is recomputed from the footer state, so a
                        // page 1 reload can clear it again.
                        noMore = adapter.getFooterState() == 1105;
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        if (adapter != null) {
                            // A non-success return sets footer state 1106 and leaves page and
                            // noMore as they were.
                            adapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        if (adapter != null) {
                            // A failed call does the same, keeping page so the same page is
                            // requested next time.
                            adapter.setFooterState(1106);
                        }
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                        // Only page 1 loads post RefreshCompleteEvent, whether they succeeded or
                        // not; next-page loads post nothing.
                        if (pageToLoad == 1) {
                            MyApplication.getBus().post(new RefreshCompleteEvent());
                        }
                    }
                });
    }

    public void onEvent(ForumPlateRefreshEvent event) {
        // Only the tab whose id matches the event's current tab id reloads.
        if (event.getCurrentTabId() == tabId) {
            refresh();
        }
    }

    public void onEvent(SelectTypeEvent event) {
        // Every tab takes the new type id, matched or not, and each tab with a view reloads. A tab
        // without a view uses the new type in its next first load.
        typeId = event.getTypeId();
        refresh();
    }

    public void onEvent(FilterEvent event) {
        // Matched by pager position, not tab id, so only the tab at that position takes the new
        // sort id.
        if (event.getCurrentPage() == position) {
            sortId = event.getSortid();
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With these cleared, late responses and events skip their work until a new view is
        // created.
        recyclerView = null;
        adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate; no events arrive after this.
        MyApplication.getBus().unregister(this);
    }
}
