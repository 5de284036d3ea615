/*
 * Holds no fields; only the type of the object carries meaning.
 */
package com.pelmevex.app70702.event.chat;

public class DismissUnreadLableEvent {
  public DismissUnreadLableEvent() {

  }
}
