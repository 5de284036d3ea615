/*
 * Adapts FeedCellAdapter to goods items: setData forwards the list to the base, and cell maps each
 * item to a CellModuleAdapter.Cell.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app70702.base.module.CellModuleAdapter;
import com.pelmevex.app70702.base.module.FeedCellAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowGoodsEntity;

import java.util.List;

/**
 * The goods of the goods-recommendation module (215), in a row of cells: picture, title and price.
 * The first commit lacks this class.
 */
public class GoodsAdapter extends FeedCellAdapter<InfoFlowGoodsEntity.ItemsBean> {

    public GoodsAdapter(Context context) {
        super(context);
    }

    /** Shows these items; modulePosition is the module's position in the whole feed. */
    public void setData(List<InfoFlowGoodsEntity.ItemsBean> items, int modulePosition) {
        setData(items);
    }

    @Override
    protected CellModuleAdapter.Cell cell(InfoFlowGoodsEntity.ItemsBean item) {
        // The price goes in the slot other modules fill with a description, and the item's image
        // stands in for an icon.
        return new CellModuleAdapter.Cell(item.getId(), item.getTitle(), item.getImage(), item.getPrice(), item.getDirect(), item.getNeed_login());
    }
}
