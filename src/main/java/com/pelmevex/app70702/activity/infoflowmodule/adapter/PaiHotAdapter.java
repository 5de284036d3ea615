/*
 * Shows hot posts through FeedCellAdapter by mapping each post to a CellModuleAdapter.Cell.
 */
package com.pelmevex.app70702.activity.infoflowmodule.adapter;

import android.content.Context;

import com.pelmevex.app70702.base.module.CellModuleAdapter;
import com.pelmevex.app70702.base.module.FeedCellAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPaiHotEntity;

import java.util.List;

/**
 * The hottest posts of the hot-posts module (213), in a row of cells: picture, text and author.
 * The first commit lacks this class.
 */
public class PaiHotAdapter extends FeedCellAdapter<InfoFlowPaiHotEntity.ItemsBean> {

    public PaiHotAdapter(Context context) {
        super(context);
    }

    /** Shows these items; modulePosition is the module's position in the whole feed. */
    public void setData(List<InfoFlowPaiHotEntity.ItemsBean> items, int modulePosition) {
        // Forwards the items to FeedCellAdapter.setData.
        setData(items);
    }

    @Override
    protected CellModuleAdapter.Cell cell(InfoFlowPaiHotEntity.ItemsBean item) {
        // The post text fills the title slot, its image fills the icon slot, and the author name
        // fills the description slot.
        return new CellModuleAdapter.Cell(item.getId(), item.getContent(), item.getImage(), item.getUser_name(), item.getDirect(), item.getNeed_login());
    }
}
