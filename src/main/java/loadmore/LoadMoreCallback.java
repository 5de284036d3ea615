/*
 * Only isLoading and hasMore must be written. The rest are defaults that chain down to a base
 * value, so overriding one link changes every name above it.
 */
package loadmore;

/**
 * What a {@link com.cyrofen.base.wedgit.PreLoader.RecyclerViewMoreLoader} asks its list: whether a
 * page is loading, whether more pages exist, how many rows before the end loading starts, whether
 * loading is on, and to load the next page.
 * <p>
 * Callers name the last three differently (getPreloadOffset / getThreshold / getPreloadCount,
 * isRefreshing / isEnabled / isAutoLoadEnabled, onLoadMore / loadMore): each is a default that
 * falls back on the other names, so a caller overrides whichever one it uses.
 */
public interface LoadMoreCallback {
    boolean isLoading();

    boolean hasMore();

    /** Rows before the end at which the next page is asked for. */
    default int getPreloadCount() {
        // With nothing overridden, the chain ends at getPreloadOffset's 0; a caller that returns 3
        // from getThreshold gets 3 here.
        return getThreshold();
    }

    default int getThreshold() {
        return getPreloadOffset();
    }

    default int getPreloadOffset() {
        return 0;
    }

    /** Whether scrolling near the end loads the next page. */
    default boolean isAutoLoadEnabled() {
        return isEnabled();
    }

    default boolean isEnabled() {
        return !isRefreshing();
    }

    /** A pull-to-refresh in progress holds loading back. */
    default boolean isRefreshing() {
        return false;
    }

    /** Loads the next page. */
    default void onLoadMore() {
        // A caller that overrides onLoadMore without calling loadMore cuts the chain, so loadMore
        // is never reached.
        loadMore();
    }

    default void loadMore() {
    }
}
