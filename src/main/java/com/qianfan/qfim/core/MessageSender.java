/*
 * Static helper that asks the IM client to send a message and maps the client's boolean result
 * onto the success or failure callback.
 */
package com.qianfan.qfim.core;

import androidx.annotation.NonNull;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * Sends a chat message through the IM client and tells the caller how it went.
 */
public final class MessageSender {

    /** The outcome of sending one message. */
    public interface SendCallback {
        void onSuccess(@NonNull QfMessage message);

        void onFailure(@NonNull QfMessage message, int code, @NonNull String msg);
    }

    /** The code when the chat session is not open. */
    public static final int CODE_NOT_LOGGED_IN = -1;

    private MessageSender() {
    }

    /** Sends message (request: what it carries) and reports to callback, which may be null. */
    public static void send(@NonNull QfMessage message, String request, SendCallback callback) {
        // The send happens even when callback is null; only the reporting is skipped.
        boolean sent = QfImClient.INSTANCE.send(message, request);
        if (callback == null) {
            return;
        }
        if (sent) {
            callback.onSuccess(message);
        } else {
            // The client returns false only when the session is closed, so every failure is
            // reported with code -1.
            callback.onFailure(message, CODE_NOT_LOGGED_IN, "not logged in");
        }
    }
}
