/*
 * Drives ItemTouchHelper for the editor's block list. It decides which rows may be dragged, checks
 * drop targets against the number of blocks, and forwards moves and drag start and end to an
 * ItemTouchAdapter that changes the data. With the header at position 0, the last accepted target
 * is items.size().
 */
package com.pelmevex.app70702.newforum.callback;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.newforum.entity.ForumItemEntity;

import java.util.List;

/**
 * Drag-to-reorder of the thread editor's blocks: a long press drags a block up or down; the
 * header (adapter position 0: title and types) stays first. Swiping is off.
 */
public class PostItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchAdapter itemTouchAdapter;
    /**
     * Read only for its size, to bound drop targets.
     */
    private final List<ForumItemEntity> items;

    public PostItemTouchCallback(ItemTouchAdapter itemTouchAdapter, List<ForumItemEntity> items) {
        this.itemTouchAdapter = itemTouchAdapter;
        this.items = items;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getAdapterPosition() == 0) {
            // No drag or swipe flags for the header, so it can never be picked up.
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int to = target.getAdapterPosition();
        // Rejects drops onto the header or past the last block: with 3 blocks, targets 1 to 3 are
        // accepted and 0 or 4 are refused.
        if (to == 0 || to > items.size()) {
            return false;
        }
        // Positions are passed in adapter terms, header included, so an implementation indexing
        // items must subtract one.
        itemTouchAdapter.onMove(viewHolder.getAdapterPosition(), to, viewHolder);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        itemTouchAdapter.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // ItemTouchHelper passes a null holder when a drag or swipe ends, so only a real drag
        // start is forwarded here.
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            itemTouchAdapter.onStartDrag(viewHolder.getAdapterPosition(), viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs when the dragged row is released; its adapter position can be
        // RecyclerView.NO_POSITION if the row left the adapter meanwhile.
        itemTouchAdapter.onFinishDrag(viewHolder.getAdapterPosition(), viewHolder);
    }

    public interface ItemTouchAdapter {
        void onMove(int from, int to, RecyclerView.ViewHolder holder);

        void onStartDrag(int position, RecyclerView.ViewHolder holder);

        void onFinishDrag(int position, RecyclerView.ViewHolder holder);

        void onSwiped(int position);
    }
}
