package com.pelmevex.app70702.activity.infoflowmodule.delegateadapter;

import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowPaiAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The delegate adapter that holds pai rows: the rows' delete and blacklist actions remove modules
 * from its lists and refresh it.
 */
public interface PaiDelegateAdapter {

    List<QfModuleAdapter> getAdapters();

    /** The latest-posts list; an adapter without one has none. */
    default List<QfModuleAdapter> getLastedAdapters() {
        return new ArrayList<>();
    }

    /** The friends' posts list; an adapter without one has none. */
    default List<QfModuleAdapter> getFriendAdapters() {
        return new ArrayList<>();
    }

    void update();

    void deletePai(int siteId);

    /** The pai row of the post sideId among the delegate adapter's modules, or null. */
    static InfoFlowPaiAdapter findPaiAdapterBySideId(PaiDelegateAdapter delegateAdapter, int sideId) {
        for (QfModuleAdapter adapter : delegateAdapter.getAdapters()) {
            if (adapter instanceof InfoFlowPaiAdapter && ((InfoFlowPaiAdapter) adapter).getEntity().getId() == sideId) {
                return (InfoFlowPaiAdapter) adapter;
            }
        }
        return null;
    }

    /** Removes the pai rows of user userId from adapters. */
    static void deleteWithUserId(List<QfModuleAdapter> adapters, int userId) {
        Iterator<QfModuleAdapter> iterator = adapters.iterator();
        while (iterator.hasNext()) {
            QfModuleAdapter adapter = iterator.next();
            if (adapter instanceof InfoFlowPaiAdapter && ((InfoFlowPaiAdapter) adapter).getEntity().getUser_id() == userId) {
                iterator.remove();
            }
        }
    }
}
