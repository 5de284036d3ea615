/*
 * Builds the dating home list as a chain of module adapters in a virtual layout. updateData clears
 * the chain, stores the ext data and passes each top module to addSingleData. Then it adds a
 * made-up module of type 0 that carries ext. addExtraSingleData turns a type 154 module into a
 * header adapter and type 0 into an info adapter. The header parsed in the 154 case is handed to
 * the info adapter built in the 0 case.
 */
package com.pelmevex.app70702.activity.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app70702.entity.home.DataEntity;
import com.pelmevex.app70702.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app70702.entity.home.ExtItemEntity;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.base.module.QfModuleAdapter;

import java.util.List;

public class DatingHomeAdapter extends BaseQfDelegateAdapter {


    /**
     * Set by the last type 154 module handled. updateData does not reset it, so it can hold a
     * header from earlier data.
     */
    public DatingHomeHeaderEntity headerEntity;
    /**
     * Parsed from the first top module only and handed out by getTopHeader. It is not cleared when
     * the new top list is empty.
     */
    public DatingHomeHeaderEntity topHeaderEntity;

    public DatingHomeAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /**
     * Ext data from the latest updateData; the type 0 case adds nothing while it is null.
     */
    public ExtItemEntity ext;

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity entity) {
        switch (entity.getType()) {
            case 154:
                headerEntity = BaseQfDelegateAdapter.getInfoFlowEntity(entity.getData(), DatingHomeHeaderEntity.class);
                if (headerEntity != null) {
                    // Lets the shared pool keep up to 10 recycled views of type 1048 before the
                    // header adapter is added.
                    getRecycledViewPool().setMaxRecycledViews(1048, 10);
                    adapters.add(new DatingHomeHeaderAdapter(mContext, headerEntity, ext, getRecycledViewPool()));
                }
                break;
            case 0:
                if (ext != null) {
                    adapters.add(new DatingHomeInfoAdapter(mContext, ext, headerEntity, getRecycledViewPool()));
                }
                break;
        }
    }

    public void updateData(DataEntity data) {
        // Clearing first means each call rebuilds the whole chain instead of appending to it.
        getAdapters().clear();

        ext = data.getExt();

        List<ModuleItemEntity> top = data.getTop();
        if (top != null && !top.isEmpty()) { // 1， 添加头部对应信息
            // Only the first top module is read for the top header; an empty top list is skipped.
            topHeaderEntity = BaseQfDelegateAdapter.getInfoFlowEntity(top.get(0).getData(), DatingHomeHeaderEntity.class);
            for (int i = 0; i < top.size(); i++) {
                addSingleData(top.get(i));
            }

        }
        data.getHead();

        //3：添加ext数据
        ModuleItemEntity extEntity = new ModuleItemEntity();
        extEntity.setData(ext);
        extEntity.setType(0);
        addSingleData(extEntity);

        // The rebuilt chain is handed to the base adapter before the refresh, so the refresh draws
        // the new adapters.
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    public DatingHomeHeaderEntity getTopHeader() {
        return topHeaderEntity;
    }


}
