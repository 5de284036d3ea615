/*
 * Feeds the text-entrance module into CellModuleAdapter without a recycled view pool. Each item
 * becomes a Cell with no icon, and the column count follows the item count.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.base.module.CellModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowTxtEntranceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Text entrances: up to four text links in a row (module 205). The first commit lacks this class.
 */
public class InfoFlowTxtEntranceAdapter extends CellModuleAdapter<InfoFlowTxtEntranceEntity> {

    public InfoFlowTxtEntranceAdapter(Context context, InfoFlowTxtEntranceEntity entity) {
        // null: no shared recycled view pool is passed for this module.
        super(context, entity, null);
    }

    @Override
    protected ModuleTopConfig topConfig() {
        return top(mEntity.getTitle(), mEntity.getShow_title(), mEntity.getDesc_status(), mEntity.getDesc_content(), mEntity.getDesc_direct());
    }

    @Override
    protected List<Cell> cells() {
        List<Cell> cells = new ArrayList<>();
        if (mEntity.getItems() != null) {
            for (InfoFlowTxtEntranceEntity.ItemsBean item : mEntity.getItems()) {
                // The icon slot is null, so these cells carry text only.
                cells.add(new Cell(item.getId(), item.getTitle(), null, item.getDesc(), item.getDirect(), item.getNeed_login()));
            }
        }
        return cells;
    }

    @Override
    protected int spanCount() {
        // Clamps the item count to 1–4. A null or empty list gives 1, 3 items give 3, and 7 items
        // give 4.
        return Math.max(1, Math.min(4, mEntity.getItems() == null ? 1 : mEntity.getItems().size()));
    }

    @Override
    public int getItemViewType(int position) {
        return 205;
    }
}
