/*
 * Feeds the topic-recommendation module into CellModuleAdapter. The header comes from the entity's
 * title and description fields, and each topic becomes one Cell.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig;
import com.pelmevex.app70702.base.module.CellModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowTopicRecommendEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended topics, in a row that scrolls sideways (module 212). The first commit lacks this class.
 */
public class InfoFlowTopicRecommendAdapter extends CellModuleAdapter<InfoFlowTopicRecommendEntity> {

    public InfoFlowTopicRecommendAdapter(Context context, InfoFlowTopicRecommendEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        super(context, entity, recycledViewPool);
    }

    @Override
    protected ModuleTopConfig topConfig() {
        // Passes the title, its show flag, and the description status, text and link to the base
        // helper, in that order.
        return top(mEntity.getTitle(), mEntity.getShow_title(), mEntity.getDesc_status(), mEntity.getDesc_content(), mEntity.getDesc_direct());
    }

    @Override
    protected List<Cell> cells() {
        List<Cell> cells = new ArrayList<>();
        // A null item list gives no cells rather than failing.
        if (mEntity.getItems() != null) {
            for (InfoFlowTopicRecommendEntity.ItemsBean item : mEntity.getItems()) {
                // Cell fields in order: id, title, icon, description, link target, login-required
                // flag.
                cells.add(new Cell(item.getId(), item.getTitle(), item.getIcon(), item.getDesc(), item.getDirect(), item.getNeed_login()));
            }
        }
        return cells;
    }

    @Override
    protected int spanCount() {
        // Always 0, whatever the number of topics, unlike the text-entrance module, which derives
        // its count from the items.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 212;
    }
}
