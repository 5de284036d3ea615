/*
 * Holds a picture link and its width and height. Both sizes are 0 until set, so a caller scaling
 * by them must handle 0, e.g. before dividing.
 */
package com.cyrofen.base.entity.chat;

/** A service account's picture message (ext "showData" of showType 200). */
public class ServicePushImageEntity {
    private String icon;
    private int width;
    private int height;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
