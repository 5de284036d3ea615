/*
 * Pairs a side id with a like flag; with only the default constructor, both start at 0 and false.
 */
package com.pelmevex.app70702.event.pai;

public class PaiNewLikeEvent {

    private boolean like;

    private int sideId;

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }
}
