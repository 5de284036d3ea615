/*
 * Holds an unread-message count. The empty constructor leaves msgNum at 0, which reads the same as
 * a real count of zero.
 */
package com.pelmevex.app70702.event.chat;

/**
 * 通知列表更新未读数
 */

public class UpdateUnreadEvent {

    /**
     * Package-private, so same-package code can bypass the accessors.
     */
    int msgNum;


    public UpdateUnreadEvent() {

    }


    public UpdateUnreadEvent(int msgNum) {
        this.msgNum = msgNum;

    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }
}
