package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate IM SDK's client (native code and its server can't be had here):
 * the entry to its chat manager.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
