package com.pelmevex.app70702.event.chat;

/** The IM has signed in: the conversation list is read again. */
public class RefreshChatHistoryEvent {
}
