/*
 * Base sub-adapter for vlayout's DelegateAdapter that routes binding to onQfBindViewHolder with
 * the feed-wide position and then calls a page-view hook. It also keeps a divider type that is
 * read back through getDividerType, and can take a module out of the list of modules.
 */
package com.pelmevex.app70702.base.module;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.List;

/**
 * One module of a feed: a vlayout sub-adapter that holds the module's data ({@link #getBindData()})
 * and the divider drawn below its last row ({@link #setDividerType}: 0 none, 1 thin line, 2 short
 * line, 3 thick gap, 4 line inset on the left, 5 transparent line; drawn by
 * com.cyrofen.base.module.base.ModuleDivider). Subclasses bind in {@link #onQfBindViewHolder},
 * which also gets the row's position in the whole feed. The first commit lacks this class.
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    private int dividerType;

    /** The module's data. */
    public abstract T getBindData();

    /**
     * Binds a row.
     *
     * @param position    the row's position inside this module
     * @param offsetTotal the row's position in the whole feed
     */
    public abstract void onQfBindViewHolder(VH holder, int position, int offsetTotal);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // DelegateAdapter calls onBindViewHolderWithOffset next, with the feed-wide position.
    }

    @Override
    protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        // The subclass binds first, so the page-view hook sees a filled row; the hook's result is
        // ignored here.
        onQfBindViewHolder(holder, position, offsetTotal);
        extraDealWithPv(holder, getBindData());
    }

    /**
     * Called after each bind to report the module's page view; returns whether it did.
     * Modules that report views override it.
     */
    public boolean extraDealWithPv(VH holder, T data) {
        return false;
    }

    /** The id the module's page view reports (e.g. the entry's id); null when it has none. */
    public Object getModulePvId() {
        return null;
    }

    /** The module type, which is the view type of the module's first row. */
    public int getModuleType() {
        // Row 0's type, so a module whose rows differ in type reports only the first.
        return getItemViewType(0);
    }

    public int getDividerType() {
        return dividerType;
    }

    /** Sets the divider below the module's last row; returns this module for chaining. */
    public QfModuleAdapter<T, VH> setDividerType(int dividerType) {
        this.dividerType = dividerType;
        return this;
    }

    /** Removes a module (e.g. a closed ad) from the feed and redraws it. */
    public void deleteThisAdapter(BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> adapters, QfModuleAdapter adapter) {
        // A null list or adapter makes this do nothing; a null delegate still drops the module
        // from the list but redraws nothing.
        if (adapters == null || adapter == null) {
            return;
        }
        adapters.remove(adapter);
        if (delegateAdapter != null) {
            // The shortened list is handed back before notifyDataSetChanged, so the redraw works
            // from the list without the removed module.
            delegateAdapter.setQfAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        }
    }
}
