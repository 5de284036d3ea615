/*
 * Reuses the goddess adapter's rows for the recommend page, starting from an empty list. The page
 * appends each loaded page of people through addData, and the whole list is redrawn each time. The
 * refresh layout is kept alongside the adapter.
 */
package com.pelmevex.app70702.fragment.adapter;

import android.content.Context;
import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app70702.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app70702.fragment.pai.adapter.PaiFriendGoddessAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommend page's people: the goddess page's rows over a list of its own, which the page adds
 * each loaded page to (an entry holding the top ads is a type-2 row). The first commit lacks it:
 * written for the page's calls.
 */
public class PaiFriendRecommendAdapter extends PaiFriendGoddessAdapter {
    private final SwipeRefreshLayout swipeRefreshLayout;

    public PaiFriendRecommendAdapter(Context context, Handler handler, SwipeRefreshLayout swipeRefreshLayout) {
        // A new empty list is passed up to the parent adapter, so no data from another page is
        // shared.
        super(context, new ArrayList<PaiFriendRecommendEntity.PaiFriendRecommendData>(), handler);
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public void addData(List<PaiFriendRecommendEntity.PaiFriendRecommendData> list) {
        // Appends to the existing rows without removing old ones. After that the whole data set is
        // redrawn, not just the new range.
        dataList.addAll(list);
        notifyDataSetChanged();
    }
}
