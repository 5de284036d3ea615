/*
 * Renders one post entry as a single row through InfoFlowPaiViewHolder and routes list-changing
 * actions back to the owning PaiDelegateAdapter. Binding gives the holder the entity, row offset,
 * fragment manager and delegate, plus two callbacks: one for the item manager dialog (block a
 * user, delete an item) and one for closing an ad. Blocking removes every entry of that user id
 * from the delegate's three adapter lists and then refreshes the delegate. Deleting and closing an
 * ad both remove an entry by position. A SparseBooleanArray owned by the adapter is handed to the
 * holder on every bind.
 */
package com.pelmevex.app70702.activity.infoflowmodule;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app70702.activity.infoflowmodule.viewholder.InfoFlowPaiViewHolder;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app70702.wedgit.dialog.PaiItemManagerDialog;

import static com.pelmevex.app70702.activity.infoflowmodule.delegateadapter.PaiDelegateAdapter.deleteWithUserId;

public class InfoFlowPaiAdapter extends QfModuleAdapter<InfoFlowPaiEntity, InfoFlowPaiViewHolder> {

    private Context mContext;
    private InfoFlowPaiEntity mEntity;
    private FragmentManager mFragmentManager;
    private PaiDelegateAdapter mDelegateAdapter;
    /**
     * Created once from the constructor's context and reused for each holder this adapter creates.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Created once per adapter and passed to every bind, so its contents outlive any single
     * holder.
     */
    private SparseBooleanArray mSparseBooleanArray;
    public InfoFlowPaiAdapter(Context context, InfoFlowPaiEntity entity,
                              FragmentManager fragmentManager,PaiDelegateAdapter delegateAdapter) {
        mContext = context;
        mEntity = entity;
        mFragmentManager = fragmentManager;
        mDelegateAdapter=delegateAdapter;
        mLayoutInflater=LayoutInflater.from(context);
        mSparseBooleanArray = new SparseBooleanArray();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowPaiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InfoFlowPaiViewHolder(mLayoutInflater.inflate(R.layout.item_info_flow_pai, parent, false));
    }

    @Override
    public void onQfBindViewHolder(InfoFlowPaiViewHolder holder, final int position, final int offsetTotal) {
        holder.bindData(mContext, mEntity, offsetTotal, mFragmentManager,mDelegateAdapter,
                new PaiItemManagerDialog.OnUpdateListListener() {
                    @Override
                    public void onAddBlackList(int uid) {
                        // The same uid is cleared from all three lists before a single update call
                        // refreshes the display.
                        deleteWithUserId(mDelegateAdapter.getAdapters(),uid);
                        deleteWithUserId(mDelegateAdapter.getLastedAdapters(), uid);
                        deleteWithUserId(mDelegateAdapter.getFriendAdapters(), uid);
                        mDelegateAdapter.update();
                    }

                    @Override
                    public void onDelete(int adapterPos) {
                        // adapterPos comes from the dialog and goes straight to the delegate's
                        // positional delete.
                        mDelegateAdapter.deletePai(adapterPos);
                    }
                }, mSparseBooleanArray, new BaseView.ClosePaiAdListener() {
                    @Override
                    public void closePaiAd(View view, int position) {
                        // Closing an ad uses the same deletePai path as a manual delete, with the
                        // position the holder reports.
                        mDelegateAdapter.deletePai(position);
                    }
                });
    }

    @Override
    public int getItemViewType(int position) {
        return 121;
    }

    @Override
    public int getItemCount() {
        // One post, one row.
        return 1;
    }

    /**
     * Returns the same entity as getBindData.
     */
    public InfoFlowPaiEntity getEntity() {
        return mEntity;
    }

    @Override
    public InfoFlowPaiEntity getBindData() {
        return mEntity;
    }


}
