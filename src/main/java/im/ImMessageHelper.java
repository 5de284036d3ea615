/*
 * Sends a server-supplied greeting through MessageSender: a new QfMessage stamped with the current
 * time carries the text, and the caller's callback gets the send result.
 */
package im;

import com.pelmevex.app70702.entity.pai.PaiChatEntity;
import com.qianfan.qfim.core.MessageSender;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * Chat messages the app sends on the user's behalf: after saying hi to someone, the greeting
 * text the server returns goes on as a chat message.
 */
public final class ImMessageHelper {
    public static final ImMessageHelper INSTANCE = new ImMessageHelper();

    private ImMessageHelper() {
    }

    /** Sends the greeting's text as a chat message; nothing when there is no text. */
    public void sendChatMessage(PaiChatEntity.PaiChatData data, MessageSender.SendCallback callback) {
        // Missing data or text returns before anything is sent, and callback is never called then.
        if (data == null || data.getMessage() == null || data.getMessage().isEmpty()) {
            return;
        }
        QfMessage message = new QfMessage();
        message.setSend_time(System.currentTimeMillis());
        MessageSender.send(message, data.getMessage(), callback);
    }
}
