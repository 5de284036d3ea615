/*
 * Supplies CellModuleAdapter with a headline banner entity's head fields and one cell per headline
 * item, one cell to a row, under view type 2102.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.base.module.CellModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.HeadlineBannerEntiy;

import java.util.ArrayList;
import java.util.List;

/**
 * Headlines with pictures, one a line (module 2102). The first commit lacks this class.
 */
public class HeadlineAdapter extends CellModuleAdapter<HeadlineBannerEntiy> {

    public HeadlineAdapter(Context context, HeadlineBannerEntiy entity) {
        // No recycled view pool is passed, and the constructor takes none.
        super(context, entity, null);
    }

    @Override
    protected ModuleTopConfig topConfig() {
        return top(mEntity.getTitle(), mEntity.getShow_title(), mEntity.getDesc_status(), mEntity.getDesc_content(), mEntity.getDesc_direct());
    }

    @Override
    protected List<Cell> cells() {
        List<Cell> cells = new ArrayList<>();
        // Null items give an empty list, so the base always gets a list even when the entity has
        // no headlines.
        if (mEntity.getItems() != null) {
            for (HeadlineBannerEntiy.ItemsBean item : mEntity.getItems()) {
                // Maps the item's icon to the picture slot and its desc to the description slot.
                cells.add(new Cell(item.getId(), item.getTitle(), item.getIcon(), item.getDesc(), item.getDirect(), item.getNeed_login()));
            }
        }
        return cells;
    }

    @Override
    protected int spanCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 2102;
    }
}
