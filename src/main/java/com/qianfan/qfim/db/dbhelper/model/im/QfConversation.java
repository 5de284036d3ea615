/*
 * Holds a chat's id, its type and the messages loaded for it. It can mark those messages read, and
 * it writes only the messages that changed to the message store that ImDbManager gives for one IM
 * account. The list is the same QfMessage objects callers hold, so marking them read changes those
 * objects too.
 */
package com.qianfan.qfim.db.dbhelper.model.im;

import java.util.ArrayList;
import java.util.List;

import database.ImDbManager;

/**
 * One chat (with a user or a group) as the IM store keeps it (a row of
 * com.qfim.greendao.QfConversationDao's table), with the messages loaded for it.
 */
public class QfConversation {
    /** The conversation's id: the other user's IM account, or the group's id. */
    private String id;
    /** 1 one-to-one chat, other values group and system chats (as QfMessage's chat_type). */
    private int type;
    /** The messages loaded for this conversation (not a column: they stand in the messages' table). */
    private List<QfMessage> messageList = new ArrayList<>();

    public QfConversation() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<QfMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<QfMessage> messageList) {
        // Null becomes an empty list, so messageList is never null and markAllMessageRead needs no
        // null check. A non-null list is kept as given, not copied, so later changes by the caller
        // show here.
        this.messageList = messageList == null ? new ArrayList<>() : messageList;
    }

    /** Marks the loaded messages read (read_status 2) and stores the change in that IM account's database. */
    public void markAllMessageRead(String imId) {
        // Collects only the messages whose status actually changes. For example, read statuses 1,
        // 2, 1 set two messages to 2 and save those two. A conversation that is already all read
        // saves nothing.
        List<QfMessage> changed = new ArrayList<>();
        for (QfMessage message : messageList) {
            if (message.getRead_status() != 2) {
                message.setRead_status(2);
                changed.add(message);
            }
        }
        // Skips the store call entirely when no message changed.
        if (!changed.isEmpty()) {
            ImDbManager.getQfMessageHelper(imId).saveList(changed);
        }
    }
}
