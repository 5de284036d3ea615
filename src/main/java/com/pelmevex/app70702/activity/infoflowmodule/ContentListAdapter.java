/*
 * Gives CellModuleAdapter the same head fields and item-to-Cell mapping as ContentGridAdapter for
 * a ContentListEntiy, differing only in one cell per row and in its view type.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.base.module.CellModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.ContentListEntiy;

import java.util.ArrayList;
import java.util.List;

/**
 * Content aggregation in list style (style 2): contents one a line (module 1040). The first commit lacks this class.
 */
public class ContentListAdapter extends CellModuleAdapter<ContentListEntiy> {

    public ContentListAdapter(Context context, ContentListEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, recycledViewPool);
    }

    @Override
    protected ModuleTopConfig topConfig() {
        return top(mEntity.getTitle(), mEntity.getShow_title(), mEntity.getDesc_status(), mEntity.getDesc_content(), mEntity.getDesc_direct());
    }

    @Override
    protected List<Cell> cells() {
        List<Cell> cells = new ArrayList<>();
        // Items may be null; the method then returns an empty list, never null.
        if (mEntity.getItems() != null) {
            for (ContentListEntiy.ItemsBean item : mEntity.getItems()) {
                cells.add(new Cell(item.getId(), item.getTitle(), item.getIcon(), item.getDesc(), item.getDirect(), item.getNeed_login()));
            }
        }
        return cells;
    }

    @Override
    protected int spanCount() {
        // One span gives each content its own line.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant for every position, so all rows of this module share holders of one type, kept
        // apart from the grid's 1039.
        return 1040;
    }
}
