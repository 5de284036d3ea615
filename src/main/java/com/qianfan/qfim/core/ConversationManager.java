/*
 * Builds a conversation on demand by filtering a snapshot of the IM client's in-memory messages by
 * conversation id and sorting them by send time; nothing is cached between calls.
 */
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The conversations of the signed-in IM account, made from the messages the IM client holds. */
public final class ConversationManager {
    public static final ConversationManager INSTANCE = new ConversationManager();

    private ConversationManager() {
    }

    /** The conversation with id (a user or a group) of the given type, its messages oldest first. */
    public QfConversation getConversation(String id, int type) {
        QfConversation conversation = new QfConversation();
        conversation.setId(id);
        conversation.setType(type);
        List<QfMessage> list = new ArrayList<>();
        // getMessages returns a copy, so messages arriving meanwhile do not disturb the loop; a
        // null id matches nothing and gives an empty list.
        for (QfMessage message : QfImClient.INSTANCE.getMessages()) {
            if (id != null && id.equals(message.getConversation())) {
                list.add(message);
            }
        }
        // Collections.sort is stable, so messages with equal send_time keep their arrival order.
        Collections.sort(list, (a, b) -> Long.compare(a.getSend_time(), b.getSend_time()));
        conversation.setMessageList(list);
        return conversation;
    }
}
