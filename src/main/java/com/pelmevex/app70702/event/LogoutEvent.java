package com.pelmevex.app70702.event;

/**
 *  手动离线事件
 */
public class LogoutEvent {
    /** The uid of the account that went offline (0 if not told). */
    private int uid;

    public LogoutEvent() {
    }

    public LogoutEvent(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }
}
