/*
 * Gives any delegate adapter that shows pai rows one shared way to change them in place.
 * Implementers supply the module list, update() and deletePai. The default methods find an
 * InfoFlowPaiAdapter by post id, change its entity directly and call update() to redraw. The
 * static helpers do the search and the per-user removal on a module list.
 */
package com.pelmevex.app70702.activity.infoflowmodule.delegateadapter;

import com.pelmevex.app70702.activity.infoflowmodule.InfoFlowPaiAdapter;
import com.pelmevex.app70702.base.module.QfModuleAdapter;
import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The delegate adapter that holds pai rows: the rows' delete and blacklist actions remove modules
 * from its lists and refresh it.
 */
public interface PaiDelegateAdapter {

    /**
     * The live module list; the default methods find rows here and change their entities directly.
     */
    List<QfModuleAdapter> getAdapters();

    /** The latest-posts list; an adapter without one has none. */
    default List<QfModuleAdapter> getLastedAdapters() {
        // Returns a new empty list on every call.
        return new ArrayList<>();
    }

    /** The friends' posts list; an adapter without one has none. */
    default List<QfModuleAdapter> getFriendAdapters() {
        return new ArrayList<>();
    }

    /**
     * Called after every change the default methods make, so the list redraws.
     */
    void update();

    void deletePai(int siteId);

    /** A like or unlike of the post sideId made elsewhere: its row shows it. */
    default void updateLike(int sideId, boolean isLike) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, sideId);
        // Only a real change of state counts: repeating the current like state neither changes the
        // count nor refreshes. Example: is_liked 0 and like_num 5, then isLike true, give is_liked
        // 1 and like_num 6.
        if (adapter != null && adapter.getEntity().getIs_liked() != (isLike ? 1 : 0)) {
            adapter.getEntity().setIs_liked(isLike ? 1 : 0);
            adapter.getEntity().setLike_num(adapter.getEntity().getLike_num() + (isLike ? 1 : -1));
            update();
        }
    }

    /** The same, with the like as 1 or 0. */
    default void updateItem(int sideId, int like) {
        // Any value other than 1 counts as an unlike.
        updateLike(sideId, like == 1);
    }

    /** A reply to the post sideId made elsewhere: its row counts it and shows it first. */
    default void addReply(int sideId, PaiReplyEntity replyEntity) {
        InfoFlowPaiAdapter adapter = findPaiAdapterBySideId(this, sideId);
        // With no matching row or a null reply, nothing changes and no refresh happens.
        if (adapter != null && replyEntity != null) {
            InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
            reply.setId(replyEntity.getId());
            reply.setContent(replyEntity.getContent());
            // Without a user, the reply keeps no author id or nickname.
            if (replyEntity.getUser() != null) {
                reply.setUser_id(replyEntity.getUser().getUid());
                reply.setNickname(replyEntity.getUser().getUsername());
            }
            // Index 0 puts the new reply ahead of those already shown, and the count goes up by
            // one to match.
            adapter.getEntity().getReplies().add(0, reply);
            adapter.getEntity().setReply_num(adapter.getEntity().getReply_num() + 1);
            update();
        }
    }

    /** The pai row of the post sideId among the delegate adapter's modules, or null. */
    static InfoFlowPaiAdapter findPaiAdapterBySideId(PaiDelegateAdapter delegateAdapter, int sideId) {
        // Returns the first row whose post id matches, searching getAdapters() only.
        for (QfModuleAdapter adapter : delegateAdapter.getAdapters()) {
            if (adapter instanceof InfoFlowPaiAdapter && ((InfoFlowPaiAdapter) adapter).getEntity().getId() == sideId) {
                return (InfoFlowPaiAdapter) adapter;
            }
        }
        return null;
    }

    /** Removes the pai rows of user userId from adapters. */
    static void deleteWithUserId(List<QfModuleAdapter> adapters, int userId) {
        // Removing through the iterator lets the list shrink while it is walked. This method does
        // not call update(), so the caller must refresh afterwards.
        Iterator<QfModuleAdapter> iterator = adapters.iterator();
        while (iterator.hasNext()) {
            QfModuleAdapter adapter = iterator.next();
            if (adapter instanceof InfoFlowPaiAdapter && ((InfoFlowPaiAdapter) adapter).getEntity().getUser_id() == userId) {
                iterator.remove();
            }
        }
    }
}
