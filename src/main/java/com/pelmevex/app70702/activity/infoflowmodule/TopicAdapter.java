/*
 * Turns text-topic items into the shared cell views of FeedCellAdapter by mapping each item to a
 * CellModuleAdapter.Cell.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;

import com.pelmevex.app70702.base.module.CellModuleAdapter;
import com.pelmevex.app70702.base.module.FeedCellAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.TextTopicEntiy;

import java.util.List;

/**
 * The topics of the text-topic module (217), in a grid of cells: icon, title and description.
 * The first commit lacks this class.
 */
public class TopicAdapter extends FeedCellAdapter<TextTopicEntiy.ItemsBean> {

    public TopicAdapter(Context context) {
        super(context);
    }

    /** Shows these items; modulePosition is the module's position in the whole feed. */
    public void setData(List<TextTopicEntiy.ItemsBean> items, int modulePosition) {
        // Forwards the items to FeedCellAdapter.setData.
        setData(items);
    }

    @Override
    protected CellModuleAdapter.Cell cell(TextTopicEntiy.ItemsBean item) {
        // Field order: id, title, icon, description, link target, login-required flag.
        return new CellModuleAdapter.Cell(item.getId(), item.getTitle(), item.getIcon(), item.getDesc(), item.getDirect(), item.getNeed_login());
    }
}
