/*
 * Shows one topic's newest posts in a paged list that loads more as it scrolls, and starts
 * fetching as soon as init runs, unlike Pai_Topic_HotFragment, which waits until it is visible.
 * The topic id comes from newInstance's arguments. Each request asks PaiService.getPaiTagNewList
 * for the list view's current page with list type 1 and hands the result to the list view, and
 * onAfter clears the host PaiTagActivity's refresh indicator. A caller can also push in a response
 * it already holds through updateData. Like and reply events from the app bus update matching
 * rows, and large scroll steps go to an optional ScrollToggleListener.
 */
package com.pelmevex.app70702.fragment.pai;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app70702.MyApplication;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Pai.PaiTagActivity;
import com.pelmevex.app70702.entity.pai.PaiFloatEntity;
import com.pelmevex.app70702.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.pelmevex.app70702.apiservice.PaiService;
import com.pelmevex.app70702.wedgit.QfPullRefreshRecycleView;
import com.pelmevex.app70702.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.event.pai.PaiNewLikeEvent;
import com.pelmevex.app70702.event.pai.PaiNewReplyEvent;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import api.ApiClient;

import prefs.PreferenceStore;

import retrofit2.Call;

/**
 * Pai最新话题
 */

public class Pai_Topic_NewFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView qfPullRefreshRecycleView;

    /**
     * Created in initRecyclerView; like and reply events change rows through it.
     */
    public ChannelChildDelegateAdapter adapter;
    /**
     * Replaced in initArgs by the "topic_id" argument before init sends the first request.
     */
    public String topicId = "";
    /**
     * Overwritten in init from the "wifi_video" preference, whose default there is false, so this
     * true holds only until init runs.
     */
    public boolean wifiVideoEnabled = true;
    public ScrollToggleListener scrollListener;
    /**
     * Smallest vertical scroll step in pixels that counts as a direction change; set from
     * fab_scroll_threshold at the end of initRecyclerView.
     */
    public int scrollThreshold = 0;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pai_tag_new;
    }

    @Override
    public void init() {
        wifiVideoEnabled = PreferenceStore.getInstance().getBoolean("wifi_video", false);
        // Paired with the unregister in onDestroy; registering routes PaiNewLikeEvent and
        // PaiNewReplyEvent posts to the onEvent methods.
        MyApplication.getBus().register(this);
        initRecyclerView();
        initArgs();
        // Runs last because it needs the list view from initRecyclerView and the topic id from
        // initArgs.
        loadData();
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    private void initArgs() {
        topicId = getArguments().getString("topic_id");
    }

    private void initRecyclerView() {
        adapter = new ChannelChildDelegateAdapter(mContext, qfPullRefreshRecycleView.getRecycleView().getRecycledViewPool(), qfPullRefreshRecycleView.getmLayoutManager(), getFragmentManager());
        if (qfPullRefreshRecycleView.getRecycleView().getItemAnimator() != null) {
            qfPullRefreshRecycleView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        // The builder chain ends in getRecycleView(), so the scroll listener is added to the inner
        // RecyclerView rather than the wrapper.
        qfPullRefreshRecycleView
                .setAdapter(adapter)
                .setRefreshEnabled(false)
                .setOnRefreshOrLoadMoreListener(this::onLoadMore)
                .setLoadingView(mLoadingView)
                .setEmptyText(getActivity().getResources().getString(R.string.pai_topic_empty))
                .getRecycleView()
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Fires only when dy beats both the threshold and 5 px: with a threshold
                        // of 10, a dy of 7 fires nothing and a dy of -12 calls onScrollUp.
                        if (Math.abs(dy) > scrollThreshold) {
                            PaiFloatEntity paiFloatEntity = new PaiFloatEntity();
                            if (dy > 0) {
                                paiFloatEntity.setIsScrollUp(false);
                            } else {
                                paiFloatEntity.setIsScrollUp(true);
                            }
                            if (dy > 5) {
                                if (getScrollListener() != null) {
                                    getScrollListener().onScrollDown();
                                }
                            } else if (dy < -5) {
                                if (getScrollListener() != null) {
                                    getScrollListener().onScrollUp();
                                }
                            }
                        }
                        super.onScrolled(recyclerView, dx, dy);
                    }
                });
        // Set after the listener is attached; the listener reads this field on every scroll, so it
        // compares against this value from then on.
        scrollThreshold = getResources().getDimensionPixelOffset(R.dimen.fab_scroll_threshold);
    }

    /**
     * The page argument is not used; loadData reads the page from the list view.
     */
    private void onLoadMore(int page) {
        loadData();
    }

    /**
     * Stores the id under "topic_id", the key initArgs reads; creating the fragment without these
     * arguments makes initArgs throw.
     */
    public static Pai_Topic_NewFragment newInstance(String topicId) {
        Pai_Topic_NewFragment fragment = new Pai_Topic_NewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ScrollToggleListener getScrollListener() {
        return scrollListener;
    }

    public void setScrollListener(ScrollToggleListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void loadData() {
        PaiService postsApi = ApiClient.getInstance().create(PaiService.class);
        // Type 1 is this fragment's list; Pai_Topic_HotFragment sends 2 through the same call.
        postsApi.getPaiTagNewList(qfPullRefreshRecycleView.getmPage(), topicId, 1).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                qfPullRefreshRecycleView.onLoadSuccess(data);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int page) {
                qfPullRefreshRecycleView.onLoadFailed(page);
            }

            // A response routed here is treated like the network failure above.
            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> t, int page) {
                qfPullRefreshRecycleView.onLoadFailed(page);
            }

            @Override
            public void onAfter() {
                // The cast assumes the host is PaiTagActivity; the null check skips the update
                // when the response arrives after the fragment is detached.
                if (getActivity() != null) {
                    PaiTagActivity paiTagActivity = (PaiTagActivity) getActivity();
                    paiTagActivity.setRefeshing(false);
                }
            }
        });
    }

    /**
     * Lets a caller supply a response it already holds; the list view takes it the same way it
     * takes one from loadData.
     */
    public void updateData(BaseEntity<ModuleDataEntity.DataEntity> baseEntity) {
        qfPullRefreshRecycleView.onLoadSuccess(baseEntity);
    }

    /**
     * Resetting the page makes loadData fetch from the start; the null check covers calls made
     * before the view is bound.
     */
    public void refresh() {
        if (qfPullRefreshRecycleView != null) {
            qfPullRefreshRecycleView.resetPage();
            loadData();
        }
    }

    public interface ScrollToggleListener {
        void onScrollUp();

        void onScrollDown();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void backToTop() {
        // Lets the host call this before the view is bound without a crash.
        if (qfPullRefreshRecycleView != null) {
            qfPullRefreshRecycleView.scrollToTop(true);
        }
    }

    /**
     * 朋友圈话题-点赞点赞
     */
    public void onEvent(PaiNewLikeEvent node) {
        // Rows whose id matches the event take its like state; there is no null check, so this
        // relies on init having created the adapter.
        adapter.updateLike(node.getSideId(), node.isLike());
    }

    /**
     * 朋友圈话题-新增一条回复
     */
    public void onEvent(PaiNewReplyEvent event) {
        // Appends the event's reply to the row whose id matches the event.
        adapter.addReply(event.getSideId(), event.getReplyEntity());
    }
}
