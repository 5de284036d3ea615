/*
 * A holder of app-wide icon settings; chat is null when the configuration gives none.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

/** Icons shown across the app. */
public class Global_icon implements Serializable {
    private Chat chat;

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }
}
