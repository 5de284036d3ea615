/*
 * Immutable pair of strings set in the constructor, the reply's pid and the floor's id, returned
 * unchanged with no parsing or null check.
 */
package jsevent;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * The page asks to open one floor (reply) of the thread: pid of the reply and the floor's id.
 */
public class ReplyFloorEvent extends BaseJsEvent {
    private final String pid;
    private final String floorId;

    public ReplyFloorEvent(String pid, String floorId) {
        this.pid = pid;
        this.floorId = floorId;
    }

    public String getPid() {
        return pid;
    }

    public String getFloorId() {
        return floorId;
    }
}
