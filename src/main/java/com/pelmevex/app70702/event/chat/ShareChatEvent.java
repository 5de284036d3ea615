/*
 * Has no state at all; only its type distinguishes it.
 */
package com.pelmevex.app70702.event.chat;

/**
 * 转发
 */

public class ShareChatEvent {

    public ShareChatEvent() {

    }
}
