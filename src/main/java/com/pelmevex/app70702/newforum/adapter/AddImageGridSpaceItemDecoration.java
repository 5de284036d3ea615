/*
 * Gives every grid cell the same 4dp inset on all four sides, so neighbouring cells end up 8dp
 * apart and edge cells 4dp from the list's edge.
 */
package com.pelmevex.app70702.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.utilslibrary.DensityUtil;

/** The gap around each picture of the editor's picture grid (the second argument is the picker's request code). */
public class AddImageGridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public AddImageGridSpaceItemDecoration(Context context, int requestCode) {
        space = DensityUtil.dp2px(context, 4);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The same inset applies to every item, the add cell included, with no position checks; at
        // density 3 that is 12px a side.
        outRect.set(space, space, space, space);
    }
}
