package com.qianfan.qfim.core;

import androidx.annotation.NonNull;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** Sends the chat's messages by kind through the IM client; send_status ends 2 (sent) or 3 (failed). */
public final class ImManager {
    public static final Companion Companion = new Companion();
    private static final ImManager instance = new ImManager();

    public static final class Companion {
        public ImManager getInstance() {
            return instance;
        }
    }

    /** How sending a message went (the first commit's MessageSender callback, under the name the chat calls it). */
    public interface SendCallback extends MessageSender.SendCallback {
    }

    public void sendTextMessage(int conversationType, QfMessage message, SendCallback callback) {
        send(message, callback);
    }

    public void sendImageMessage(int conversationType, QfMessage message, SendCallback callback) {
        send(message, callback);
    }

    public void sendLocationMessage(int conversationType, QfMessage message, SendCallback callback) {
        send(message, callback);
    }

    public void sendAudioMessage(int conversationType, QfMessage message, SendCallback callback) {
        send(message, callback);
    }

    public void sendVideoMessage(int conversationType, QfMessage message, SendCallback callback) {
        send(message, callback);
    }

    private void send(QfMessage message, SendCallback callback) {
        MessageSender.send(message, message.getContent(), new MessageSender.SendCallback() {
            @Override
            public void onSuccess(@NonNull QfMessage sent) {
                sent.setSend_status(2);
                if (callback != null) {
                    callback.onSuccess(sent);
                }
            }

            @Override
            public void onFailure(@NonNull QfMessage failed, int code, @NonNull String msg) {
                failed.setSend_status(3);
                if (callback != null) {
                    callback.onFailure(failed, code, msg);
                }
            }
        });
    }
}
