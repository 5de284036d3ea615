/*
 * Serializable bean that holds one attachment's fields as they were deserialised. The getters
 * return the fields unchanged, with no defaults applied.
 */
package com.pelmevex.app70702.entity;

import java.io.Serializable;

/**
 * A picture (or video) attached to a post or profile: its urls at several sizes (url_little,
 * url_square, big_url), video url, size, and type (2: a link card that opens direct).
 */
public class AttachesEntity implements Serializable {
    private String url;
    private String big_url;
    private String url_little;
    private String url_square;
    private String video_url;
    /**
     * Width and height are boxed Integers, so they read null when the data carried no size.
     * Callers must check for null before unboxing.
     */
    private Integer width;
    private Integer height;
    /**
     * A primitive int, so type reads 0 when absent. Only a value of 2 gets the meaning given in
     * the class comment.
     */
    private int type;
    /**
     * Text for the link card opened directly when type is 2; null if not sent.
     */
    private String direct;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public String getUrl_little() {
        return url_little;
    }

    public void setUrl_little(String url_little) {
        this.url_little = url_little;
    }

    public String getUrl_square() {
        return url_square;
    }

    public void setUrl_square(String url_square) {
        this.url_square = url_square;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
