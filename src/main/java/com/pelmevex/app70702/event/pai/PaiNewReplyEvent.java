/*
 * Carries a new reply for a side id in one of two forms, a reply callback entity or a reply
 * entity. Each constructor sets only its own form, so the other getter returns null unless its
 * setter is called.
 */
package com.pelmevex.app70702.event.pai;

import com.pelmevex.app70702.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app70702.entity.pai.newpai.PaiReplyEntity;

/**
 * 派最新发表评论事件
 */
public class PaiNewReplyEvent {

    private int sideId;
    private PaiReplyCallBackEntity replyCallBackEntity;
    private PaiReplyEntity replyEntity;

    /**
     * Leaves replyEntity null, so a reader can tell which form was sent by checking which field is
     * non-null.
     */
    public PaiNewReplyEvent(int sideId, PaiReplyCallBackEntity replyCallBackEntity) {
        this.sideId = sideId;
        this.replyCallBackEntity = replyCallBackEntity;
    }

    public PaiNewReplyEvent(int sideId, PaiReplyEntity replyEntity) {
        this.sideId = sideId;
        this.replyEntity = replyEntity;
    }

    public void setReplyCallBackEntity(PaiReplyCallBackEntity replyCallBackEntity) {
        this.replyCallBackEntity = replyCallBackEntity;
    }

    public PaiReplyCallBackEntity getReplyCallBackEntity() {
        return replyCallBackEntity;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    public void setReplyEntity(PaiReplyEntity replyEntity) {
        this.replyEntity = replyEntity;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }
}
