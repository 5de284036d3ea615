package com.pelmevex.app70702.qfim;

/** The chat's IM: 1 the Hyphenate (EM) SDK, any other value the app's own qfim client, which it runs on. */
public final class ChatConfig {
    public static final int IM_MODE = 2;

    private ChatConfig() {
    }
}
