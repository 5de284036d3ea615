/*
 * Describes a deleted comment or reply, with the adapter that must refresh once deletion succeeds.
 * Two constructors fill it. The three-argument one leaves type and fatherId at 0, and the
 * five-argument one sets all five fields. Setters can change any field afterwards.
 */
package com.pelmevex.app70702.event.pai;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * 派删除评论、回复事件
 */
public class PaiDeleteReplyEvent {


    /**
     * 类型
     */
    private int type;

    private int replyId;

    private int sideId;

    private int fatherId;

    /**
     * 删除成功后更新adapter
     */
    private DelegateAdapter.Adapter deleteAdapter;

    /**
     * Leaves type and fatherId at 0, so readers see 0 for both unless setters are called.
     */
    public PaiDeleteReplyEvent(int sideId, int replyId, DelegateAdapter.Adapter deleteAdapter) {
        this.sideId = sideId;
        this.replyId = replyId;
        this.deleteAdapter = deleteAdapter;
    }

    /**
     * Mind the argument order: sideId comes before fatherId and replyId comes last, so (1, 10, 20,
     * 30, adapter) sets type 1, sideId 10, fatherId 20 and replyId 30.
     */
    public PaiDeleteReplyEvent(int type, int sideId, int fatherId,int replyId, DelegateAdapter.Adapter deleteAdapter) {
        this.type = type;
        this.fatherId = fatherId;
        this.sideId = sideId;
        this.replyId = replyId;
        this.deleteAdapter = deleteAdapter;
    }

    public void setFatherId(int fatherId) {
        this.fatherId = fatherId;
    }

    public int getFatherId() {
        return fatherId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public DelegateAdapter.Adapter getDeleteAdapter() {
        return deleteAdapter;
    }

    public void setDeleteAdapter(DelegateAdapter.Adapter deleteAdapter) {
        this.deleteAdapter = deleteAdapter;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }
}
