/*
 * Builds the top section of the dating page from info-flow modules on top of
 * BaseQfDelegateAdapter. Through addExtraSingleData it adds a notice adapter for modules of type
 * 2108, but only when the "show_meet_notice" config flag is on (default true) and the module data
 * converts to an announcement. removeNoticeAdapter takes that notice out again.
 */
package com.pelmevex.app70702.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app70702.entity.home.DatingAnnouncementEntity;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.base.module.QfModuleAdapter;

import java.util.List;

import config.ConfigManager;

public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {
    public JiaoyouFragmentTopAdapter(Context mContext, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager mLayoutManager) {
        super(mContext, recycledViewPool, mLayoutManager);
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity data) {
        if (ConfigManager.getInstance().getBoolean("show_meet_notice", true)) {
            // Only modules of type 2108 are handled here; any other type adds nothing.
            if (data.getType() == 2108) {
                DatingAnnouncementEntity datingAnnouncementEntity = getInfoFlowEntity(data.getData(), DatingAnnouncementEntity.class);
                // If conversion fails, nothing is added and the notice does not appear.
                if (datingAnnouncementEntity != null) {
                    JiaoyouFragmentNoticeAdapter jiaoyouFragmentAdapter = new JiaoyouFragmentNoticeAdapter(mContext, datingAnnouncementEntity);
                    adapters.add(jiaoyouFragmentAdapter);
                }
            }
        }
    }

    public void removeNoticeAdapter() {
        // Only the first notice adapter found is removed; if none is present the call does
        // nothing.
        List<? extends QfModuleAdapter> adapters = findAdaptersByType(JiaoyouFragmentNoticeAdapter.class);
        if (adapters != null && adapters.size() > 0) {
            removeQfAdapter(adapters.get(0));
        }
    }
}
