/*
 * A plain holder of six share strings, with getters and setters and no checks. Every field starts
 * null, so a header that omits, say, content leaves getContent returning null. url and direct are
 * kept apart, and neither is derived from the other.
 */
package com.pelmevex.app70702.entity.forum;

import java.io.Serializable;

/**
 * The share data a page's header sends (a forum plate, a channel, a video): title, link,
 * description, image and the in-app direct link; a channel's or the home page's share settings
 * also give the text to share (content).
 */
public class ForumPlateShareEntity implements Serializable {
    private String title;
    private String url;
    private String desc;
    /**
     * Holds one picture address as a string; nothing here loads or checks it.
     */
    private String image;
    private String direct;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
