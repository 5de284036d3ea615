/*
 * Every step between an adapter position and an index of mData adds or subtracts
 * getHeaderLayoutCount(). The item count, view types, binding, removal and the click callback all
 * do this. Holders are built by reflection from the K that a subclass names in its superclass
 * declaration. Subclasses bind rows in convert and may split them into types through
 * getDefItemViewType and onCreateDefViewHolder.
 */
package com.cyrofen.qfui.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over {@link #mData}: each row is inflated from a layout and bound in
 * {@link #convert}. Header views stand above the rows, in one container at position 0. Rows are
 * held by K, made through its (View) constructor.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Row types from getDefItemViewType must differ from this value, or a row would be taken for
     * the header block and never bound.
     */
    public static final int HEADER_VIEW = 0x00000111;

    /**
     * Set in onCreateViewHolder, so both are null until the first holder is made;
     * createBaseViewHolder(ViewGroup, int) relies on the inflater being set by then.
     */
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    /**
     * Holds 0 after the list-only constructor, so such a subclass makes its holders in
     * onCreateDefViewHolder, because the default inflates this id.
     */
    protected int mLayoutResId;
    protected List<T> mData;
    /**
     * Made on the first addHeaderView; this one vertical LinearLayout holds every header view and
     * stands as a single adapter item.
     */
    private LinearLayout mHeaderLayout;
    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener;

    /** Told of a tap on a row: the row's view and the item's index in {@link #mData}. */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnRecyclerViewItemClickListener = listener;
    }

    /** Replaces the rows with these items. */
    public void setNewData(List<T> data) {
        // A null list becomes an empty one, so mData is never null; a given list is kept by
        // reference, so the caller's later changes to it show after the next notify.
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Removes the item at this index of {@link #mData}. */
    public void remove(int position) {
        mData.remove(position);
        // The header block shifts adapter positions by one: with headers, removing index 2 of
        // mData notifies position 3.
        notifyItemRemoved(position + getHeaderLayoutCount());
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Binds one row to its item. */
    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** The item at this index of {@link #mData}, or null past its end. */
    public T getItem(int position) {
        // Negative indexes also give null instead of throwing, so convert can be handed a null
        // item.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** 1 while header views stand above the rows, else 0. */
    public int getHeaderLayoutCount() {
        // The whole header block counts as one item however many views it holds.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Adds a view under the header views already there; returns its index among them. */
    public int addHeaderView(View header) {
        // Taken before the view is added, so only the step from no headers to one inserts an item;
        // later headers grow inside the existing item without a notify.
        boolean first = getHeaderLayoutCount() == 0;
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        if (first) {
            notifyItemInserted(0);
        }
        return mHeaderLayout.getChildCount() - 1;
    }

    @Override
    public int getItemCount() {
        // E.g. headers shown and five items give 6.
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        // With headers, position 0 is the header and position 3 asks getDefItemViewType(2).
        return getDefItemViewType(position - headers);
    }

    /** The row type of the item at this index of {@link #mData}. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == HEADER_VIEW) {
            // The one header container is handed to every header holder made, and a view that
            // still has a parent can't be added to the list again, so it is detached first.
            if (mHeaderLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            return createBaseViewHolder(mHeaderLayout);
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == HEADER_VIEW) {
            return;
        }
        // The listener is attached at bind time, so one registered later reaches only rows bound
        // after that.
        if (mOnRecyclerViewItemClickListener != null) {
            // The index is read when the row is tapped, from getAdapterPosition, so it stays right
            // after rows move; subtracting the header count gives the mData index.
            holder.itemView.setOnClickListener(v -> mOnRecyclerViewItemClickListener.onItemClick(v,
                    holder.getAdapterPosition() - getHeaderLayoutCount()));
        }
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    /** A K for the view: through K's (View) constructor, or (adapter, View) for an inner class. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = holderClass();
        // When no K is found, or K is BaseViewHolder itself, a plain BaseViewHolder is made.
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                // A non-static inner class's constructor takes the enclosing instance first, and
                // this adapter is passed for it.
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                    Constructor<?> c = holderClass.getDeclaredConstructor(holderClass.getDeclaringClass(), View.class);
                    c.setAccessible(true);
                    return (K) c.newInstance(this, view);
                }
                Constructor<?> c = holderClass.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (K) c.newInstance(view);
            } catch (ReflectiveOperationException e) {
                // A missing constructor, or one that throws, becomes an IllegalStateException
                // naming the class.
                throw new IllegalStateException("cannot make a " + holderClass.getName(), e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    /** K as the subclass names it, or null. */
    private Class<?> holderClass() {
        // Walks from the runtime class up to BaseQuickAdapter and returns the first type argument
        // that is a BaseViewHolder subtype, taking the raw type of a generic one: A extends
        // BaseQuickAdapter<String, MyHolder> gives MyHolder, and MyHolder<X> gives MyHolder as
        // well; a type variable matches neither test.
        Class<?> type = getClass();
        while (type != null && type != BaseQuickAdapter.class) {
            Type generic = type.getGenericSuperclass();
            if (generic instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) generic).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                    if (arg instanceof ParameterizedType) {
                        Type raw = ((ParameterizedType) arg).getRawType();
                        if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                            return (Class<?>) raw;
                        }
                    }
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }
}
