package preload;

/**
 * {@link loadmore.LoadMoreCallback} as the hot-forum list names it (getPreloadCount, isEnabled,
 * hasMore, loadMore): the same members, so nothing to adapt.
 */
public interface PreLoadCallback extends loadmore.LoadMoreCallback {
}
