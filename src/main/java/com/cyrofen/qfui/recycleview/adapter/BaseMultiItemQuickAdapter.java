/*
 * Maps each item type to a layout resource. getDefItemViewType reads the type from the item, and
 * onCreateDefViewHolder inflates the matching layout through createBaseViewHolder. Subclasses must
 * register every type with addItemType before rows are created.
 */
package com.cyrofen.qfui.recycleview.adapter;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.cyrofen.qfui.recycleview.entity.MultiItemEntity;
import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import java.util.List;

/** A {@link BaseQuickAdapter} whose rows take the layout of their item's type. */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /** Rows of this item type are inflated from this layout. */
    protected void addItemType(int type, int layoutResId) {
        // Registering the same type again replaces its layout.
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        // A null item at this position is treated as type 0.
        return item == null ? 0 : item.getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // An unregistered type looks up 0, which is never a valid resource id, so every type an
        // item can return must be registered first.
        return createBaseViewHolder(parent, layouts.get(viewType));
    }
}
