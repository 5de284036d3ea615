/*
 * Delegate adapter for the general info-flow feed. It adds no module types beyond those
 * BaseQfDelegateAdapter builds itself.
 */
package com.pelmevex.app70702.activity.infoflowmodule.delegateadapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * The info-flow feed's delegate adapter (VLayoutDisplayActivity): the common feed modules, nothing
 * of its own. The first commit lacks this class.
 */
public class InfoFlowDelegateAdapter extends BaseQfDelegateAdapter {

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        // Hands the pool and layout manager to the base class and keeps no state of its own.
        super(context, recycledViewPool, layoutManager);
    }

    /**
     * Adds nothing to adapters, whatever module entity is passed in.
     */
    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity data) {
        // Only the common modules (BaseQfDelegateAdapter.addSingleData) appear here.
    }
}
