/*
 * Shows an entity's attachments in a four-column grid whose items can be dragged to reorder them.
 * The first dealWithData call builds the adapter, the spacing decoration and the ItemTouchHelper
 * drag handling. Later calls only pass the new attachment list to that adapter. Every call then
 * scrolls to the last item.
 */
package com.pelmevex.app70702.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.R;
import com.pelmevex.app70702.newforum.adapter.AddImageAdapter;
import com.pelmevex.app70702.newforum.adapter.AddImageGridSpaceItemDecoration;
import com.pelmevex.app70702.newforum.callback.ChooseImageTouchCallback;
import com.pelmevex.app70702.newforum.entity.ForumItemEntity;

/**
 * 封装添加图片和拖动排序逻辑
 */
public class ChooseImagesWithDragRecycleView extends LinearLayout {
    public Context mContext;

    public ChooseImagesWithDragRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseImagesWithDragRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private RecyclerView recyclerView;

    private void initView(Context context) {
        mContext = context;
        View view = View.inflate(context, R.layout.layout_choose_drag_image, this);
        recyclerView = view.findViewById(R.id.recyclerView);
    }


    private AddImageAdapter addDragImageAdapter;

    public void dealWithData(ForumItemEntity entity, int requestCode) {

        if (recyclerView.getAdapter() == null) {
            // The adapter gets both the attaches list and its owning entity, and the touch
            // callback is built on the same adapter, so drags move that adapter's items.
            addDragImageAdapter = new AddImageAdapter(mContext, entity.attaches, entity);
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            // The decoration is added only on the first call, because adding it again would stack
            // the spacing.
            recyclerView.addItemDecoration(new AddImageGridSpaceItemDecoration(mContext, requestCode));
            recyclerView.setLayoutManager(manager);
            ChooseImageTouchCallback callback = new ChooseImageTouchCallback(addDragImageAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(addDragImageAdapter);
        } else {
            addDragImageAdapter.updateData(entity.attaches);
        }
        // Scrolls only when the adapter holds at least two items; with a count of 0 or 1 the list
        // stays where it is. Example: a count of 5 scrolls to position 4.
        if (addDragImageAdapter.getItemCount() - 1 > 0) {
            recyclerView.smoothScrollToPosition(addDragImageAdapter.getItemCount() - 1);
        }


    }

}
