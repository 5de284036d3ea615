/*
 * Has no fields; the type alone is the message.
 */
package com.pelmevex.app70702.event.chat;

/**
 * 消息未读更新hintlabel
 */

public class UpdateUnreadLabelEvent {
  public UpdateUnreadLabelEvent() {

  }
}
