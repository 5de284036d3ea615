/*
 * A plain holder of an attachment's addresses, size and type, with getters and setters and no
 * checks. width and height are ints that default to 0, so a missing size reads as 0 by 0. Any
 * aspect ratio taken from them must therefore guard against dividing by zero.
 */
package com.pelmevex.app70702.entity.common;

import java.io.Serializable;

/** A picture (or other file) attached to a post, ad or form: its address, the original's address, size and type. */
public class CommonAttachEntity implements Serializable {
    private String url;
    private String origin_url;
    private int width;
    private int height;
    private int type;

    /**
     * play_url and thumb_url are two more addresses. They start null and are independent of url
     * and origin_url.
     */
    private String play_url;
    private String thumb_url;
    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
