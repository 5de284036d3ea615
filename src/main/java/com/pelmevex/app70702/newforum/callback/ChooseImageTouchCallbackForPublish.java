/*
 * Drives long-press drag reordering of RecyclerView items for publishing, and hands each accepted
 * move to the ItemTouchAdapter given to the constructor. The last item is always locked, whatever
 * the count: getMovementFlags gives it no directions, and onMove refuses moves that start or end
 * there. Grid layouts drag in four directions, while other layouts drag only left and right.
 * Swiping is off, and swipe-state drawing is skipped.
 */
package com.pelmevex.app70702.newforum.callback;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ChooseImageTouchCallbackForPublish extends ItemTouchHelper.Callback {
    /**
     * Receives every move that onMove accepts; it is set once by the constructor.
     */
    private ItemTouchAdapter itemTouchAdapter;
    private Drawable background = null;
    private int bkcolor = Color.WHITE;
    private OnDragListener onDragListener;

    public ChooseImageTouchCallbackForPublish(ItemTouchAdapter itemTouchAdapter) {
        this.itemTouchAdapter = itemTouchAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * 设置是否支持长按拖拽,我们返回true
     *
     * @return 是否支持长按拖拽
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;  //拖动可用
    }


    /**
     * 设置是否支持移除滑动,我们返回false
     *
     * @return 是否支持滑动
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 此方法在item被选中和拖动或滑动释放时调用
     *
     * @param viewHolder viewHolder
     * @param actionState 状态
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }


    /**
     * 拖动交换
     *
     * @param recyclerView   RecyclerView
     * @param srcViewHolder  ViewHolder
     * @param targetViewHolder ViewHolder
     * @return 是否移动
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder srcViewHolder, @NonNull RecyclerView.ViewHolder targetViewHolder) {
        int fromPosition = srcViewHolder.getAdapterPosition();//得到item原来的position
        int toPosition = targetViewHolder.getAdapterPosition();//得到目标position
        // Example: with 3 items, index 2 is last, so any drag from it is refused. With a single
        // item, index 0 is last, so nothing can move.
        if(fromPosition == recyclerView.getAdapter().getItemCount() - 1){
            return false;
        }
        // This keeps items from being dropped onto the last position, so that slot stays last.
        if(toPosition == recyclerView.getAdapter().getItemCount() - 1){
            return false;
        }
        // Returning true tells ItemTouchHelper the item now sits at toPosition, so the adapter
        // must reorder its data to match.
        itemTouchAdapter.onMove(fromPosition, toPosition,srcViewHolder);
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero flags mean a long press on the last item never starts a drag.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
            return makeMovementFlags(0, 0);
        }
        // A grid needs all four directions to move between rows and columns.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);

        } else {
            // Outside a grid only horizontal movement is allowed, which fits a horizontal strip of
            // items.
            final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);

        }
    }

    /**
     * 滑动状态下不绘制item的移动
     *
     * @param c           Canvas
     * @param recyclerView    RecyclerView
     * @param viewHolder ViewHolder
     * @param dX          dX
     * @param dY          dY
     * @param actionState 状态
     * @param isCurrentlyActive isCurrentlyActive
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The default translation is drawn for every state except swipe.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }


    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        final int adapterPosition = viewHolder.getAdapterPosition();//得到当前Item
        // The holder's current adapter position is forwarded to the adapter's onSwiped.
        itemTouchAdapter.onSwiped(adapterPosition);
    }

    /**
     * Stores the listener and returns this for chaining.
     */
    public ChooseImageTouchCallbackForPublish setOnDragListener(OnDragListener listener){
        this.onDragListener = listener;
        return this;
    }

    /**
     * Drag start and finish callbacks, each given the item's position and its ViewHolder.
     */
    public interface OnDragListener{
        void onStartDrag(int position,RecyclerView.ViewHolder holder);
        void onFinishDrag(int position,RecyclerView.ViewHolder holder);
    }

    /**
     * ItemTouch的监听接口,由Adapter实现
     */
    public interface ItemTouchAdapter {
        /**
         * 拖动
         *
         * @param srcPosition  开始位置
         * @param targetPosition 结束位置
         */
        void onMove(int srcPosition, int targetPosition,RecyclerView.ViewHolder holder);

        /**
         * 滑动删除
         *
         * @param position 位置
         */
        void onSwiped(int position);

        void onStartDrag(int position,RecyclerView.ViewHolder holder);

        void onFinishDrag(int position,RecyclerView.ViewHolder holder);
    }
}
