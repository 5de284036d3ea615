/*
 * One string field with a getter and setter; the content is null until it is set.
 */
package com.cyrofen.base.entity.chat;

/** A service account's text message (ext "showData"). */
public class ServicePushTextEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
