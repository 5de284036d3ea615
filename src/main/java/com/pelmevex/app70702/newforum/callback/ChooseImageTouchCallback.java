/*
 * Drives long-press drag reordering in a RecyclerView and hands each accepted move to the
 * ItemTouchAdapter given to the constructor. When the list holds fewer than 9 items, the last item
 * cannot be dragged and cannot be a drop target: getMovementFlags gives it no directions, and
 * onMove turns down any move that starts or ends there. At 9 or more items the last item moves
 * like the others. Grid layouts drag in four directions and other layouts drag only up and down.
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

public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {
    /**
     * Receives every move that onMove accepts. It is set once by the constructor and has no null
     * check.
     */
    private ItemTouchAdapter itemTouchAdapter;
    private Drawable background = null;
    private int bkcolor = Color.WHITE;
    private OnDragListener onDragListener;

    public ChooseImageTouchCallback(ItemTouchAdapter itemTouchAdapter) {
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
        // Example: with 5 items, index 4 is last and 5 < 9, so the move is refused and the adapter
        // is not told. With 9 items this check fails and index 8 moves normally.
        if(fromPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9){
            return false;
        }
        // This applies the same rule to the target, so no other item can be dropped onto the
        // locked last position.
        if(toPosition == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9){
            return false;
        }
        // Returning true tells ItemTouchHelper the item now sits at toPosition, so the adapter's
        // onMove is expected to reorder its data to match.
        itemTouchAdapter.onMove(fromPosition, toPosition,srcViewHolder);
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero flags make this item undraggable, so a long press on it never starts a drag.
        if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1 && recyclerView.getAdapter().getItemCount() < 9) {
            return makeMovementFlags(0, 0);
        }
        // In a grid an item can cross columns and needs sideways movement; other layouts only
        // allow vertical reordering.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);

        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);

        }
    }

    /**
     * 滑动状态下不绘制item的移动
     *
     * @param c           canvas
     * @param recyclerView            recyclerView
     * @param viewHolder viewHolder
     * @param dX          dX
     * @param dY          dY
     * @param actionState actionState
     * @param isCurrentlyActive isCurrentlyActive
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The default translation is drawn for every state except swipe, so a view in swipe state
        // is not moved on screen.
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }


    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The holder's current adapter position is passed to the adapter's onSwiped.
        final int adapterPosition = viewHolder.getAdapterPosition();//得到当前Item
        itemTouchAdapter.onSwiped(adapterPosition);
    }

    /**
     * Stores the listener and returns this, so the call can be chained after the constructor.
     */
    public ChooseImageTouchCallback setOnDragListener(OnDragListener listener){
        this.onDragListener = listener;
        return this;
    }

    /**
     * Drag start and finish callbacks, each given the item's position and its ViewHolder.
     */
    public interface OnDragListener{
        void onStartDrag(int position, RecyclerView.ViewHolder holder);
        void onFinishDrag(int position, RecyclerView.ViewHolder holder);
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

        /**
         * Same start and finish drag callbacks as OnDragListener, declared here for the adapter to
         * implement.
         */
        void onStartDrag(int position,RecyclerView.ViewHolder holder);

        void onFinishDrag(int position,RecyclerView.ViewHolder holder);
    }
}
