/*
 * Shows one topic's posts in a paged list that loads more as it scrolls, and fetches them lazily,
 * only when the page is first shown to the user. The topic id arrives through newInstance's
 * arguments. init wires the list, the adapter and the event-bus registration, and
 * setUserVisibleHint sends the first request once initArgs has captured the host activity. Each
 * request asks PaiService.getPaiTagNewList for the list view's current page with list type 2 and
 * hands the result to the list view. onAfter then tells the host PaiTagActivity to stop its
 * refresh indicator. Large scroll steps go to an optional ScrollToggleListener, and like events
 * from the app bus update matching rows.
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
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.utilslibrary.Logger;

import com.pelmevex.app70702.base.retrofit.QfCallback;

import api.ApiClient;

import retrofit2.Call;

/**
 * 用处：转圈圈话题
 */
public class Pai_Topic_HotFragment extends BaseFragment {
    /**
     * Created and attached in initRecyclerView; like events and updateItem change rows through it.
     */
    public ChannelChildDelegateAdapter adapter;
    /**
     * Filled in by Pai_Topic_HotFragment_ViewBinding from R.id.recyclerView; it also holds the
     * page number that every request sends.
     */
    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView qfPullRefreshRecycleView;
    /**
     * Read from the "topic_id" argument in initArgs, in the same step that sets tagActivity, so
     * the visibility check on tagActivity also means this has been read.
     */
    public String topicId;
    /**
     * Optional; the scroll listener calls it only when it is non-null.
     */
    public ScrollToggleListener scrollListener;
    /**
     * Smallest vertical scroll step, in pixels, that counts as a direction change;
     * initRecyclerView replaces it with the fab_scroll_threshold dimension.
     */
    public int scrollThreshold = 0;
    public boolean needLoad = true;//是否要加载数据，false的话就不加载
    /**
     * Set in initArgs; setUserVisibleHint loads nothing while this is still null, so a visibility
     * hint that comes before init leaves needLoad true.
     */
    public PaiTagActivity tagActivity;

    /**
     * onScrollDown is called for positive dy (moving toward the end of the list), onScrollUp for
     * negative dy.
     */
    public interface ScrollToggleListener {
        void onScrollUp();

        void onScrollDown();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pai_tag_hot;
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroy; registering is what makes onEvent receive
        // PaiNewLikeEvent posts.
        MyApplication.getBus().register(this);
        initRecyclerView();
        // Runs after the list is wired; no request is sent here, because the first one waits for
        // setUserVisibleHint.
        initArgs();
    }

    private void initArgs() {
        // The cast assumes the host is PaiTagActivity; any other host throws ClassCastException
        // here.
        tagActivity = (PaiTagActivity) getActivity();
        topicId = getArguments().getString("topic_id");
    }

    public void backToTop() {
        qfPullRefreshRecycleView.scrollToTop(true);
    }

    private void initRecyclerView() {
        // A zero change duration lets rows updated in place redraw without the change animation.
        if (qfPullRefreshRecycleView.getRecycleView().getItemAnimator() != null) {
            qfPullRefreshRecycleView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        qfPullRefreshRecycleView
                .setAdapter(adapter = new ChannelChildDelegateAdapter(getActivity(), qfPullRefreshRecycleView.getRecycleView().getRecycledViewPool(), qfPullRefreshRecycleView.getmLayoutManager()));
        // The page argument is not used: loadData reads the page straight from the list view.
        qfPullRefreshRecycleView.setOnRefreshOrLoadMoreListener(new QfPullRefreshRecycleView.OnRefreshOrLoadMoreListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                // 加载数据
                reloadData();
            }
        });
        qfPullRefreshRecycleView.getRecycleView().setBackgroundColor(getActivity().getResources().getColor(R.color.color_f7f7f7));
        // Pull-to-refresh on the list itself is turned off; a reload from the start goes through
        // refresh(), and onAfter clears the host's refresh indicator.
        qfPullRefreshRecycleView
                .setLoadingView(mLoadingView)
                .setEmptyText(getActivity().getString(R.string.pai_topic_empty)).setRefreshEnabled(false);
        scrollThreshold = getResources().getDimensionPixelOffset(R.dimen.fab_scroll_threshold);

        // Applied after the color set above, so this is the background that shows.
        qfPullRefreshRecycleView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
        qfPullRefreshRecycleView.getRecycleView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A step fires a callback only when it beats both the threshold and 5 px, so the
                // larger bound wins: with a threshold of 3, a dy of 4 passes this check but fires
                // nothing, while a dy of -8 calls onScrollUp.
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
    }

    /**
     * The key "topic_id" must match the one initArgs reads; creating the fragment any other way
     * leaves getArguments() null, and init then throws.
     */
    public static Pai_Topic_HotFragment newInstance(String topicId) {
        Pai_Topic_HotFragment fragment = new Pai_Topic_HotFragment();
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

    private void reloadData() {
        loadData();
    }

    /**
     * Resetting the page first makes loadData fetch from the start instead of the next page; the
     * null check covers calls made before the view is bound.
     */
    public void refresh() {
        if (qfPullRefreshRecycleView != null) {
            qfPullRefreshRecycleView.resetPage();
            loadData();
            Logger.d("reFrishData/.......");
        }
    }

    private void loadData() {
        PaiService postsApi = ApiClient.getInstance().create(PaiService.class);

        // Type 2 selects this fragment's list; Pai_Topic_NewFragment sends 1 through the same
        // call.
        postsApi.getPaiTagNewList(qfPullRefreshRecycleView.getmPage(), topicId, 2).enqueue(new QfCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                // Hides the loading view that the first visible load showed.
                mLoadingView.dismissLoadingView();
                // The list view puts the page into the adapter itself (page 1 replaces the rows).
                qfPullRefreshRecycleView.onLoadSuccess(data);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int page) {
                qfPullRefreshRecycleView.onLoadFailed(page);
            }

            @Override
            public void onAfter() {
                // The response can arrive after the fragment has left its activity, so the host is
                // told to stop refreshing only while one is attached.
                if (getActivity() != null) {
                    PaiTagActivity paiTagActivity = (PaiTagActivity) getActivity();
                    if (paiTagActivity != null) {
                        paiTagActivity.setRefeshing(false);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> t, int page) {
                qfPullRefreshRecycleView.onLoadFailed(page);
            }
        });
    }

    public void updateItem(int id, int like) {
        adapter.updateItem(id, like);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Delivered by the app bus registered in init; rows with the event's id take the new like
     * state, and the null check covers events that arrive before the adapter exists.
     */
    public void onEvent(PaiNewLikeEvent node) {

        if (adapter != null) {
            adapter.updateLike(node.getSideId(), node.isLike());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only the first visible hint after init loads data; clearing needLoad here means later
        // swipes back to this page reuse the rows already shown.
        if (isVisibleToUser) {
            if (needLoad) {
                if (tagActivity != null) {
                    needLoad = false;
                    mLoadingView.showLoadingView(false);
                    loadData();
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row on return, so changes made while the fragment was paused show up.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
