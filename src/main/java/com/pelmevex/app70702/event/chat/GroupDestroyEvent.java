/*
 * Carries one group id, set at construction and changeable through its setter.
 */
package com.pelmevex.app70702.event.chat;

/**
 * 解散群组之后通知更新aty
 */

public class GroupDestroyEvent {

    /**
     * Package-private, so classes in this package can read or write it without the accessors.
     */
    int gid;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public GroupDestroyEvent(int gid) {
        this.gid = gid;
    }
}
