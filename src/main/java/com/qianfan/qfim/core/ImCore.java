/*
 * Applies local state changes to a message object, then announces the message through the client's
 * update.
 */
package com.qianfan.qfim.core;

import com.alibaba.fastjson.JSON;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

/** Changes the IM client's messages makes on this device: read, voice listened. */
public final class ImCore {
    public static final ImCore INSTANCE = new ImCore();

    private ImCore() {
    }

    public void markRead(QfMessage message) {
        // Status 2 is set on the object itself, and listeners then read it from the update
        // callback.
        message.setRead_status(2);
        QfImClient.INSTANCE.update(message);
    }

    public void markVoiceMessageListened(QfMessage message) {
        // Content is serialised to JSON again after the flag is set, so getContent carries the
        // listened flag; non-voice messages are left alone and no update is sent.
        Object content = message.getContentObject();
        if (content instanceof QfVoiceMessageContent) {
            ((QfVoiceMessageContent) content).setListened(true);
            message.setContent(JSON.toJSONString(content));
            QfImClient.INSTANCE.update(message);
        }
    }
}
