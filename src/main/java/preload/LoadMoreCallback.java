/*
 * Adapter interface: implementers supply getPreloadThreshold and isLoadMoreEnabled, and the
 * default methods forward them to the parent's getPreloadCount and isAutoLoadEnabled, so loadmore
 * code works unchanged.
 */
package preload;

/**
 * {@link loadmore.LoadMoreCallback} under the names some lists use: getPreloadThreshold (rows
 * before the end at which loading starts) and isLoadMoreEnabled.
 */
public interface LoadMoreCallback extends loadmore.LoadMoreCallback {
    int getPreloadThreshold();

    boolean isLoadMoreEnabled();

    @Override
    default int getPreloadCount() {
        return getPreloadThreshold();
    }

    @Override
    default boolean isAutoLoadEnabled() {
        return isLoadMoreEnabled();
    }
}
