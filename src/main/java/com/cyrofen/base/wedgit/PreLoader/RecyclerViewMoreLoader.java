package com.cyrofen.base.wedgit.PreLoader;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import loadmore.LoadMoreCallback;

/**
 * A scroll listener that loads the next page of a list: when a scroll (not a layout pass, which
 * reports no movement) brings the last visible row within the callback's preload count of the end,
 * loading is on, no page is loading and more pages exist, it calls the callback's onLoadMore.
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {
    private final LoadMoreCallback callback;

    public RecyclerViewMoreLoader(LoadMoreCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (callback == null || dx == 0 && dy == 0 || !callback.isAutoLoadEnabled() || callback.isLoading() || !callback.hasMore()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        int lastVisible = lastVisiblePosition(layoutManager);
        if (itemCount > 0 && lastVisible >= 0 && lastVisible >= itemCount - 1 - Math.max(0, callback.getPreloadCount())) {
            callback.onLoadMore();
        }
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int last = -1;
            for (int position : positions) {
                last = Math.max(last, position);
            }
            return last;
        }
        int childCount = layoutManager.getChildCount();
        return childCount == 0 ? -1 : layoutManager.getPosition(layoutManager.getChildAt(childCount - 1));
    }
}
