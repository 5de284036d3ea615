/*
 * Carries a comment deletion from a detail view: a side id and a reply id, a delete flag and the
 * adapter to update. It has only the implicit no-argument constructor, so each field starts at
 * zero, false or null and is filled through setters.
 */
package com.pelmevex.app70702.event.pai;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * 详情页删除评论
 */
public class PaiDetailDeleteCommentEvent {

    private int sideId;

    private boolean isDelete;
    private DelegateAdapter.Adapter deleteAdapter;
    private int replyId;

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public DelegateAdapter.Adapter getDeleteAdapter() {
        return deleteAdapter;
    }

    public void setDeleteAdapter(DelegateAdapter.Adapter deleteAdapter) {
        this.deleteAdapter = deleteAdapter;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }
}
