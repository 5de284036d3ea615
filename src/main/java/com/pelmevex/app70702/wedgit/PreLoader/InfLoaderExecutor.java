/*
 * Implementers supply the four abstract methods, and the defaults map LoadMoreCallback's hasMore,
 * onLoadMore and getPreloadCount onto them, so the load-more machinery drives a list without
 * knowing these names.
 */
package com.pelmevex.app70702.wedgit.PreLoader;

import loadmore.LoadMoreCallback;

/**
 * {@link LoadMoreCallback} under the reply list's names: hasMoreData, getMoreData, and a preload
 * offset that counts only while openPreLoad is on (off: the next page loads at the very end).
 */
public interface InfLoaderExecutor extends LoadMoreCallback {
    boolean hasMoreData();

    void getMoreData();

    int getPreLoadOffset();

    boolean openPreLoad();

    @Override
    default boolean hasMore() {
        return hasMoreData();
    }

    @Override
    default void onLoadMore() {
        getMoreData();
    }

    @Override
    default int getPreloadCount() {
        return openPreLoad() ? getPreLoadOffset() : 0;
    }
}
