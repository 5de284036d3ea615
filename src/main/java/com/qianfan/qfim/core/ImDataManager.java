/*
 * Static entry point that clears the IM client's in-memory messages, resets its unread count and
 * notifies connection listeners of the change.
 */
package com.qianfan.qfim.core;

/**
 * The IM data held in memory while the app runs (the client's session messages and unread count),
 * beside the IM store on the device (database.ImDbManager).
 */
public final class ImDataManager {
    private ImDataManager() {
    }

    /** Forgets every chat message held in memory, with its unread count. */
    public static void clearAll() {
        QfImClient.INSTANCE.clearMessages();
    }
}
