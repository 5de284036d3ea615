/*
 * Builds the module list for a channel child page by turning item types 121 and 131 into their own
 * info-flow adapters. It also acts as the callback that can refresh the list or remove entries.
 * Deleting by site id removes the one pai module found for that id and installs the shortened list
 * again. Deleting by user id hands the adapter list to deleteWithUserId and then calls update.
 */
package com.pelmevex.app70702.fragment.adapter.column;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import delegate.ChannelDelegateCallback;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowPaiAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowSearchAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowSearchEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.base.module.QfModuleAdapter;

import java.util.List;

import static com.pelmevex.app70702.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter.deleteWithUserId;
import static com.pelmevex.app70702.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter.findPaiAdapterBySideId;

public class ChannelChildDelegateAdapter extends BaseQfDelegateAdapter implements ChannelDelegateCallback, PaiDelegateAdapter {

    /**
     * Set only by the four-argument constructor; with the three-argument one it stays null, and
     * each pai module then receives that null.
     */
    public FragmentManager fragmentManager;

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, viewPool, virtualLayoutManager);
    }

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager virtualLayoutManager, FragmentManager fragmentManager) {
        super(context, viewPool, virtualLayoutManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void addExtraSingleData(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity item) {
        // Item types other than 121 and 131 add nothing here.
        switch (item.getType()){
            case 121://拍子
                InfoFlowPaiEntity paiEntity = (InfoFlowPaiEntity) BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), InfoFlowPaiEntity.class);
                // A null entity skips the module, so no adapter is built without parsed data.
                if (paiEntity != null) {
                    // This adapter is passed in as well, giving the pai module a reference back to
                    // it.
                    moduleAdapters.add(new InfoFlowPaiAdapter(getContext(), paiEntity, fragmentManager, this).setDividerType(item.getLine()));
                }
                break;
            case 131://搜索
                InfoFlowSearchEntity searchEntity = (InfoFlowSearchEntity) BaseQfDelegateAdapter.getInfoFlowEntity(item.getData(), InfoFlowSearchEntity.class);
                if (searchEntity != null) {
                    moduleAdapters.add(new InfoFlowSearchAdapter(mContext, searchEntity).setDividerType(item.getLine()));
                }
                break;
        }
    }

    @Override
    public void delegateNotifyDataSetChanged() {
        this.notifyDataSetChanged();
    }

    @Override
    public void deletePai(int siteId) {
        // The module found for siteId is removed from the current adapter list, and the list is
        // handed back through setQfAdapters before notifying, so the layout is rebuilt from the
        // shortened list and not only redrawn.
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, siteId);
        getAdapters().remove(adapter);
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    @Override
    public void deleteUserWithId(int userId) {
        // deleteWithUserId is given the live adapter list, and update() is called afterwards to
        // refresh the display from it.
        deleteWithUserId(getAdapters(), userId);
        update();
    }
}
