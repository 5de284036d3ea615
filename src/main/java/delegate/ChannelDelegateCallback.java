/*
 * Implemented by the list's owner; module rows call it instead of changing the list themselves.
 */
package delegate;

/**
 * What a channel page's module rows ask of the list that holds them: redraw it, drop a pai, drop a
 * user's rows.
 */
public interface ChannelDelegateCallback {
    void delegateNotifyDataSetChanged();

    void deletePai(int siteId);

    void deleteUserWithId(int userId);
}
