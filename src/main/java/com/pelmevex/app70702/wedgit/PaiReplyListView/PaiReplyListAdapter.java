/*
 * Builds the reply list out of per-item sub-adapters held by the BaseQfDelegateAdapter base. Feed
 * items become reply or ad adapters in addExtraSingleData, while addReplyResultData and
 * removeReplyData insert a just-posted reply or drop a deleted one. The list from getAdapters() is
 * the shared state, and changes made outside the feed path are followed by setQfAdapters and
 * notifyDataSetChanged so the view sees them.
 */
package com.pelmevex.app70702.wedgit.PaiReplyListView;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app70702.activity.Pai.adapter.PaiCommentAdAdapter;
import com.pelmevex.app70702.activity.Pai.adapter.PaiCommentTopAdAdapter;
import com.pelmevex.app70702.activity.Pai.adapter.PaiReplyAdapter;
import com.pelmevex.app70702.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.QfAdEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyResultEntity;

import java.util.List;

public class PaiReplyListAdapter extends BaseQfDelegateAdapter {

    /**
     * Passed unchanged, with mFragmentManager, into every PaiReplyAdapter built here.
     */
    private int mSideId;
    private FragmentManager mFragmentManager;

    public PaiReplyListAdapter(Context context, int sideId, FragmentManager fragmentManager, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager virtualLayoutManager) {
        super(context, viewPool, virtualLayoutManager);
        mSideId = sideId;
        mFragmentManager = fragmentManager;
    }

    /**
     * Called by the base class once per feed item; types without a case add nothing, and an entity
     * that comes back null is skipped.
     */
    @Override
    protected void addExtraSingleData(List<QfModuleAdapter> qfAdapters, ModuleItemEntity itemEntity) {
        switch (itemEntity.getType()) {
            // reply item
            case 123:
                PaiReplyEntity replyEntity = (PaiReplyEntity) getInfoFlowEntity(itemEntity.getData(), PaiReplyEntity.class);
                List<PaiReplyAdapter> adapters = findAdaptersByType(PaiReplyAdapter.class);
                // Deduplicates by reply id against every reply already listed, so a reply inserted
                // at the top by addReplyResultData is not added again when a later page contains
                // it.
                boolean isExist = false;
                if (replyEntity != null) {
                    for (PaiReplyAdapter paiReplyAdapter : adapters) {
                        if (paiReplyAdapter.getBindData().getId() == replyEntity.getId()) {
                            isExist = true;
                            break;
                        }
                    }
                }
                if (replyEntity != null && !isExist) {
                    // Allows up to 10 recycled views of type 1019 before a reply adapter is added.
                    getRecycledViewPool().setMaxRecycledViews(1019, 10);
                    getAdapters().add(new PaiReplyAdapter(getContext(), mFragmentManager, replyEntity, 1, mSideId).setDividerType(itemEntity.getLine()));
                }
                break;
            // top ad
            case 500:
                QfAdEntity qfAdEntity = (QfAdEntity) getInfoFlowEntity(itemEntity.getData(), QfAdEntity.class);
                if (qfAdEntity != null) {
                    getAdapters().add(new PaiCommentTopAdAdapter(getContext(), qfAdEntity, this, qfAdapters).setDividerType(itemEntity.getLine()));
                }
                break;
            // ad between comments
            case 502:
                QfAdEntity postCommentAdEntity = (QfAdEntity) getInfoFlowEntity(itemEntity.getData(), QfAdEntity.class);
                if (postCommentAdEntity != null) {
                    getAdapters().add(new PaiCommentAdAdapter(getContext(), postCommentAdEntity, this, qfAdapters).setDividerType(itemEntity.getLine()));
                }
                break;
        }
    }

    /**
     * Index 0 puts the new reply above everything, including any top ad; a null reply adds
     * nothing, but the list is still re-set and refreshed.
     */
    public void addReplyResultData(PaiReplyResultEntity replyEntity) {
        PaiReplyEntity paiReplyEntity = replyEntity.getData();
        if (paiReplyEntity != null) {
            getRecycledViewPool().setMaxRecycledViews(1019, 10);
            getAdapters().add(0, new PaiReplyAdapter(getContext(), mFragmentManager, paiReplyEntity, 1, mSideId).setDividerType(replyEntity.getLine()));
        }
        setQfAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * Scans every reply adapter without stopping early, so if two share an id the last one is
     * removed, and an unknown id changes nothing. An emptied list gets the empty footer, which the
     * view turns into a prompt to write a reply.
     */
    public void removeReplyData(int replyId) {
        List<PaiReplyAdapter> adapters = findAdaptersByType(PaiReplyAdapter.class);
        PaiReplyAdapter paiReplyAdapter = null;
        for (PaiReplyAdapter adapter : adapters) {
            if (adapter.getBindData().getId() == replyId) {
                paiReplyAdapter = adapter;
            }
        }
        if (paiReplyAdapter != null) {
            getAdapters().remove(paiReplyAdapter);
            setQfAdapters(getAdapters());
            notifyDataSetChanged();
            if (getAdapters().size() == 0) {
                // empty footer
                setFooterState(1108);
            }
        }
    }
}
