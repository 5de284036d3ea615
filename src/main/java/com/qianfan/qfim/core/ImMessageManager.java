/*
 * Handles a read receipt by marking the message read locally through ImCore, which sets read
 * status 2 and notifies message listeners.
 */
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** The read receipts of one-to-one chats. */
public final class ImMessageManager {
    public static final ImMessageManager INSTANCE = new ImMessageManager();

    private ImMessageManager() {
    }

    /** Tells that this user read a received message (the IM server is this device's client). */
    public void sendReadReceipt(QfMessage message) {
        ImCore.INSTANCE.markRead(message);
    }
}
