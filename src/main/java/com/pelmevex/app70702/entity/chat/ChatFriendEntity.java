/*
 * Serializable shell holding an empty static ChatFriendData; neither class declares any fields.
 */
package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

public class ChatFriendEntity implements Serializable {
    public static class ChatFriendData implements Serializable {
    }
}
