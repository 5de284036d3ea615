/*
 * Recalls a message by setting its type to the recall row and passing the changed message to
 * QfImClient's update. Group recalls take the same single path as one-to-one recalls.
 */
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** Recalls the user's own messages: a recalled message shows as the recall row (type -1). */
public final class QfImManager {
    public static final QfImManager INSTANCE = new QfImManager();

    /** Told when the chat's session changes. */
    public interface SessionListener {
    }

    private QfImManager() {
    }

    public void recallChatMessage(QfMessage message) {
        message.setType(-1);
        QfImClient.INSTANCE.update(message);
    }

    public void recallGroupMessage(QfMessage message) {
        recallChatMessage(message);
    }
}
