/*
 * Builds one RecyclerView in code, fills the frame with it and gives it a vertical
 * LinearLayoutManager. Adapter, decoration, refresh and scroll calls go straight to that inner
 * list, and getRecycleView exposes it for anything else. The refresh, load-more and page-size
 * settings are only held here, with page size starting at 10.
 */
package com.cyrofen.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list (a vertical RecyclerView) that pull-to-refresh and load-more may be switched on for, and
 * the page size its loads use. The licence images page (CredentialsImageActivity) shows one page
 * with both off.
 */
public class PullRefreshRecycleView extends FrameLayout {
    private final RecyclerView recyclerView;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int pageSize = 10;

    public PullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is created in the constructor, so every setter can use it right away, whether
        // the view comes from code or from XML.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PullRefreshRecycleView setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
        return this;
    }

    public PullRefreshRecycleView setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    /**
     * Does the same as setAdapter but returns this, so it can be chained with the two enable
     * setters.
     */
    public PullRefreshRecycleView bindAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        return this;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing while no adapter is set.
     */
    public void notifyDataSetChanged() {
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** Back to the first page, scrolled to the top. */
    public void reset() {
        // Only jumps to the first row, without animation. The adapter's data is left as it is.
        recyclerView.scrollToPosition(0);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setmPageSize(int size) {
        pageSize = size;
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }
}
