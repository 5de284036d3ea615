/*
 * A frame that, once initView runs, holds one grid of the built-in faces and reports each tapped
 * face to the callback. Nothing shows before initView is called.
 */
package com.pelmevex.app70702.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app70702.emoji.adapter.EmojiGridAdapter;
import com.qianfan.DisplayRules;
import com.pelmevex.app70702.emoji.model.Emojicon;
import com.pelmevex.app70702.emoji.model.KJEmojiConfig;

import java.util.List;

import callback.DataCallback;

/** The editors' face panel: the built-in faces (DisplayRules type 0) in a grid; a tap hands the face on. */
public class ExpressionView extends FrameLayout {
    public ExpressionView(Context context) {
        super(context);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView(FragmentManager fragmentManager, DataCallback<Emojicon> callback) {
        // Clears any earlier grid, so repeated calls replace the panel instead of stacking grids.
        removeAllViews();
        List<Emojicon> faces = DisplayRules.getAllByType(0);
        GridView grid = new GridView(getContext());
        grid.setNumColumns(KJEmojiConfig.COLUMNS);
        // The adapter is sized from the full screen width in pixels, not from this view's own
        // width.
        grid.setAdapter(new EmojiGridAdapter(getContext(), faces, getResources().getDisplayMetrics().widthPixels));
        // The tapped position indexes the same list the adapter was built from, so each cell maps
        // to its own face.
        grid.setOnItemClickListener((parent, view, position, id) -> callback.getData(faces.get(position)));
        addView(grid);
    }
}
