package com.pelmevex.app70702.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * The feed of one tag (TagDetailActivity): the feed engine's module list, with its footer states
 * and paging. A tag's feed holds the engine's common module types only, so it adds no module
 * types of its own. The first commit lacks it.
 */
public class TagDetailAdapter extends BaseQfDelegateAdapter {

    public TagDetailAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity data) {
        // No module types beyond the engine's own.
    }
}
