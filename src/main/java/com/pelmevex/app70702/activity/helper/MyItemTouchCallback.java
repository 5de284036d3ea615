/*
 * Lets a RecyclerView's rows be dragged in four directions to reorder them; swiping is off. onMove
 * keeps the backing list and the adapter in step as the row passes others, and clearView tells the
 * optional listener when each drag ends so the caller can keep the new order.
 */
package com.pelmevex.app70702.activity.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Drag to reorder the rows of a list (the profile editor's photos): a dragged row swaps places
 * with the rows it passes; when the drag ends the listener is told, to keep the new order.
 */
public class MyItemTouchCallback extends ItemTouchHelper.Callback {

    /** Told when a drag has ended. */
    public interface OnDragFinishListener {
        void onFinishDrag();
    }

    private final RecyclerView.Adapter<?> adapter;
    /**
     * Must be the very list the adapter draws from, and must support set, since onMove reorders it
     * in place before notifying the adapter.
     */
    private final List<?> items;
    private OnDragFinishListener onDragFinishListener;

    public MyItemTouchCallback(RecyclerView.Adapter<?> adapter, List<?> items) {
        this.adapter = adapter;
        this.items = items;
    }

    public MyItemTouchCallback setOnDragFinishListener(OnDragFinishListener listener) {
        this.onDragFinishListener = listener;
        return this;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        // A holder not currently bound to the adapter reports NO_POSITION (-1); returning false
        // refuses that move.
        if (fromPosition < 0 || toPosition < 0) {
            return false;
        }
        // Rotating the span moves the dragged item and shifts the ones between by one: with
        // [A,B,C,D] and a drag from 1 to 3, subList(1,4) is [B,C,D], rotated by -1 to [C,D,B],
        // giving [A,C,D,B].
        if (fromPosition < toPosition) {
            Collections.rotate(items.subList(fromPosition, toPosition + 1), -1);
        } else {
            Collections.rotate(items.subList(toPosition, fromPosition + 1), 1);
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs after every finished interaction, even one that moved nothing; with no listener set
        // it does nothing.
        if (onDragFinishListener != null) {
            onDragFinishListener.onFinishDrag();
        }
    }
}
