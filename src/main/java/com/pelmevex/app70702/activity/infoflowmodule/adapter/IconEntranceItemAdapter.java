/*
 * Shows a given list of icon-entrance items through FeedCellAdapter, mapping each item to a
 * CellModuleAdapter.Cell.
 */
package com.pelmevex.app70702.activity.infoflowmodule.adapter;

import android.content.Context;

import com.pelmevex.app70702.base.module.CellModuleAdapter;
import com.pelmevex.app70702.base.module.FeedCellAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import java.util.List;

/**
 * The icons of one page of the icon-entrance module (201), in a grid: icon, title and second line.
 * The first commit lacks this class.
 */
public class IconEntranceItemAdapter extends FeedCellAdapter<InfoFlowIconEntranceEntity.Item> {

    public IconEntranceItemAdapter(Context context, List<InfoFlowIconEntranceEntity.Item> items, boolean roundIcon) {
        super(context);
        // The items are set during construction, so the adapter is ready to bind as soon as it
        // exists.
        setData(items);
    }

    @Override
    protected CellModuleAdapter.Cell cell(InfoFlowIconEntranceEntity.Item item) {
        // Same field order as the other cell adapters: id, title, icon, description, link target,
        // login-required flag.
        return new CellModuleAdapter.Cell(item.getId(), item.getTitle(), item.getIcon(), item.getDesc(), item.getDirect(), item.getNeed_login());
    }
}
