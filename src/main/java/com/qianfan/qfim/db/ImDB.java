/*
 * Finds messages by id in the list QfImClient holds in memory.
 */
package com.qianfan.qfim.db;

import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** The IM client's messages on the device, looked up and changed by message id. */
public final class ImDB {
    public static final ImDB INSTANCE = new ImDB();

    private ImDB() {
    }

    /** The kept message with this id, or null. */
    public QfMessage getQfMessageById(String id) {
        // Linear scan over every held message, so lookups cost grow with the list. A null id
        // matches nothing, and messages without an id are skipped before equals is called.
        for (QfMessage message : QfImClient.INSTANCE.getMessages()) {
            if (message.getId() != null && message.getId().equals(id)) {
                return message;
            }
        }
        return null;
    }

    /** Keeps a changed message: the client holds the messages themselves, so it is kept as changed. */
    public void updateQfMessage(QfMessage message) {
    }
}
