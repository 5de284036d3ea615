/*
 * Wraps a chosen list of chats in one Serializable object, copying the list when the object is
 * built.
 */
package com.pelmevex.app70702.entity.my;

import com.pelmevex.app70702.entity.chat.ChatRecentlyEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The chats chosen on a picking screen, handed back to its caller as one extra. */
public class ChatRecentlysEntity implements Serializable {
    private List<ChatRecentlyEntity> list;

    public ChatRecentlysEntity(List<ChatRecentlyEntity> list) {
        // The copy is detached from the caller's list, and passing null throws
        // NullPointerException.
        this.list = new ArrayList<>(list);
    }

    public List<ChatRecentlyEntity> getList() {
        return list;
    }
}
