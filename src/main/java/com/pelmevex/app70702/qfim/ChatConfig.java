package com.pelmevex.app70702.qfim;

/** How the chat runs. */
public final class ChatConfig {
    /**
     * The IM the chat's messages live in: 1 the Hyphenate SDK's store (EMClient), any other the
     * app's own IM client (QfImClient, its QfMessages), which the chat screen uses: 2.
     */
    public static int IM_MODE = 2;

    private ChatConfig() {
    }
}
