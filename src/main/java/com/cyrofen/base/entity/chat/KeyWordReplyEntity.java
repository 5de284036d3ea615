/*
 * Holds one keyword's title and colour through getters and setters. The colour is kept as text, so
 * callers parse it before drawing.
 */
package com.cyrofen.base.entity.chat;

/** One keyword of an automatic reply (ext "showData" of showType 300): its text and colour. */
public class KeyWordReplyEntity {
    private String title;
    /** A colour as "#RRGGBB"; empty for the default. */
    private String color;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
