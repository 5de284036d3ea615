/*
 * Reply event holding a reply entity, a list position and an int from that names the originating
 * screen through the four constants.
 */
package com.pelmevex.app70702.event;

import com.pelmevex.app70702.entity.infoflowmodule.InfoFlowPaiEntity;

public class ReplyEvent {
    /**
     * from is expected to hold one of these four values, but nothing in this class checks it.
     */
    public static final int FROM_NEAR_DYNAMIC = 0;
    public static final int FROM_NEW_FORUM_SQUARE = 1;
    public static final int FROM_TAG_NEW_FRAGMENT = 2;
    public static final int FROM_RECOMMEND_HOT = 3;
    /**
     * These fields are package-private, so code in this package can read them without the getters.
     */
    int from;
    InfoFlowPaiEntity.Reply repliesEntity;
    int position;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public InfoFlowPaiEntity.Reply getRepliesEntity() {
        return repliesEntity;
    }

    public void setRepliesEntity(InfoFlowPaiEntity.Reply repliesEntity) {
        this.repliesEntity = repliesEntity;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
