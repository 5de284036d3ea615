/*
 * Forwards a changed message to the IM client's update, which notifies every registered message
 * listener; nothing is stored here.
 */
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** The conversations' side of a changed message: the screens that show it are told (QfImClient). */
public final class ImConversationManager {
    public static final ImConversationManager INSTANCE = new ImConversationManager();

    private ImConversationManager() {
    }

    public void updateMessage(QfMessage message) {
        QfImClient.INSTANCE.update(message);
    }
}
