/*
 * Shows a paged list of module data for the tag id and type taken from the launching Intent,
 * loaded through TagService into a TagDetailAdapter laid out by a VirtualLayoutManager. Page 1 is
 * requested on start, on retry from the loading view and on pull-to-refresh, while later pages are
 * requested by the scroll preloader, which increments page first. getData reads the shared page
 * field to choose between replacing the list and appending to it, and between a full-screen
 * failure and a footer failure state. The callback's onAfter clears the refresh spinner and the
 * loading flag.
 */
package com.pelmevex.app70702.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.adapter.TagDetailAdapter;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.cyrofen.base.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import service.TagService;

import api.ApiClient;

import preload.LoadMoreCallback;

import retrofit2.Call;

public class TagDetailActivity extends BaseActivity {

    @BindView(R.id.back_tag_detail)
    ImageView backIv;
    @BindView(R.id.title_tag_detail)
    TextView titleTv;
    @BindView(R.id.share_tag_detail)
    ImageView shareIv;
    @BindView(R.id.rv_tag_detail)
    RecyclerView rv;
    @BindView(R.id.sw_tag_detail)
    SwipeRefreshLayout swipeRefreshLayout;

    public TagDetailAdapter adapter;
    public VirtualLayoutManager layoutManager;
    /**
     * True only while a load-more request is pending; onLoadMore sets it and onAfter clears it,
     * and the preloader reads it through isLoading to avoid firing a second request.
     */
    public boolean loading = false;
    /**
     * Set from the last successful reply: a page with no module data turns it false, so the
     * preloader stops asking for more.
     */
    public boolean hasMore = true;
    /**
     * One-based page number sent to the service; a value of 1 makes a successful reply replace the
     * list and a failure show the full-screen failed view.
     */
    public int page = 1;
    public String tagId;
    public String type;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tag_detail);
        ButterKnife.bind(this);
        setSlideBack();
        try {
            tagId = getIntent().getStringExtra("tag_id");
            type = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }

        layoutManager = new VirtualLayoutManager(this);
        rv.setLayoutManager(layoutManager);
        adapter = new TagDetailAdapter(this, rv.getRecycledViewPool(), layoutManager);
        // The divider takes the adapter's sub-adapter list, so it can only be built after the
        // adapter exists.
        rv.addItemDecoration(new ModuleDivider(mContext, adapter.getAdapters()));
        rv.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // Requests page 1 behind the loading view; the failure listener below repeats this with
        // the current page.
        mLoadingView.showLoading(true);
        getData();

        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingView.showLoading(true);
                getData();
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TagDetailActivity.this.finish();
            }
        });
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes onSuc clear the old items before adding the new ones, so a
                // refresh replaces the list rather than appending to it.
                page = 1;
                getData();
            }
        });
        rv.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public int getPreloadThreshold() {
                return 4;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // Setting the flag before the request goes out keeps isLoading true, so further
                // scroll events do not start a duplicate load.
                loading = true;
                // footer state: loading
                adapter.setFooterState(1103);
                // The page is advanced before the request and is not rolled back on failure. For
                // example, if page 2 fails, page stays 2 and a footer click requests page 2 again.
                page++;
                getData();
            }
        }));
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerState) {
                // retry when the footer is clicked in this state
                if (footerState == 1106) {
                    // Retries with the current page value, which still holds the number of the
                    // page that failed.
                    getData();
                }
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    private void getData() {
        ApiClient.getInstance().create(TagService.class).getTagDetail(tagId, page,type).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                // A first-page failure has no list to keep, so the whole screen shows the failure;
                // a later-page failure keeps the loaded items and only changes the footer.
                if (page == 1) {
                    mLoadingView.showFailed(true, errorType);
                } else {
                    // footer state: load failed, tap to retry
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                // Whether this page carried module data decides both the footer and hasMore, so an
                // empty page ends paging.
                if (data.getData().hasModuleData()) {
                    // footer state: more data can be loaded
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    hasMore = false;
                    // footer state: no more data
                    adapter.setFooterState(1105);
                }
                // On the first page an empty reply shows the empty view, and the adapter is
                // cleared before addData so a refresh does not append to stale items.
                if (page == 1) {
                    if (data.getData().hasModuleData() == false) {
                        mLoadingView.showEmpty(true);
                    }
                    adapter.cleanDataWithNotify();
                }
                adapter.addData(data.getData());
                // The title changes only when the reply's ext carries a non-empty tag name;
                // otherwise it keeps its previous text.
                if (!TextUtils.isEmpty(data.getData().getExt().getTag_name())) {
                    titleTv.setText(""+data.getData().getExt().getTag_name());
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int errorType) {
                if (page == 1) {
                    mLoadingView.showFailed(true, errorType);
                } else {
                    // footer state: load failed, tap to retry
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onAfter() {
                // Stops the pull-to-refresh spinner if a refresh started this request.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                loading = false;
            }
        });
    }
}
