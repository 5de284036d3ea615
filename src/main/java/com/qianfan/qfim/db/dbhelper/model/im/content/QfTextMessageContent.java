/*
 * Wraps a text message's text. getContentObject fills it from the message's plain content field,
 * not from JSON.
 */
package com.qianfan.qfim.db.dbhelper.model.im.content;

/** A text message's content: its text. */
public class QfTextMessageContent {
    /** The text. */
    private String messageText;

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }
}
