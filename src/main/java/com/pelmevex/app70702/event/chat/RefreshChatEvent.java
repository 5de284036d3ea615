/*
 * Two constructors set the refresh's scope: the no-argument one leaves eid and emMessageId null,
 * and the other sets both. With no setters, neither value can change afterwards.
 */
package com.pelmevex.app70702.event.chat;

/**
 * The open chat is shown again: all of it, or (eid and message id given) the one message that
 * changed, e.g. a red packet that was opened.
 */
public class RefreshChatEvent {
    private String eid;
    private String emMessageId;

    public RefreshChatEvent() {
    }

    public RefreshChatEvent(String eid, String emMessageId) {
        this.eid = eid;
        this.emMessageId = emMessageId;
    }

    public String getEid() {
        return eid;
    }

    public String getEmMessageId() {
        return emMessageId;
    }
}
