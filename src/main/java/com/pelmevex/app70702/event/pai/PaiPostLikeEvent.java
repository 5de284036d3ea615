/*
 * A mutable holder filled through setters; fid is a boxed Integer that stays null until set, and
 * like defaults to false, meaning unliked.
 */
package com.pelmevex.app70702.event.pai;

/**
 * A thread was liked (like true) or unliked; fid is the thread's id.
 */
public class PaiPostLikeEvent {
    private Integer fid;
    private boolean like;

    public Integer getFid() {
        return fid;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
