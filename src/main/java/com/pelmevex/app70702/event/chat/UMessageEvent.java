/*
 * Wraps one UMessage from the Umeng push library. The no-argument constructor leaves it null, so
 * readers must handle a null message.
 */
package com.pelmevex.app70702.event.chat;

import com.umeng.message.entity.UMessage;

public class UMessageEvent {

    private UMessage uMessage;

    public UMessageEvent() {

    }

    public UMessageEvent(UMessage uMessage) {
        this.uMessage = uMessage;

    }

    public UMessage getuMessage() {
        return uMessage;
    }

    public void setuMessage(UMessage uMessage) {
        this.uMessage = uMessage;
    }
}
