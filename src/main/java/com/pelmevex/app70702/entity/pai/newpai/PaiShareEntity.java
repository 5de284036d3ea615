/*
 * Four String fields with getters and setters. This class passes them through without checks, so
 * each may be null.
 */
package com.pelmevex.app70702.entity.pai.newpai;

import java.io.Serializable;

/** How a short post is shared: the title, text, picture and link the server gives. */
public class PaiShareEntity implements Serializable {
    /**
     * Null until set; no fallback title is built here.
     */
    private String title;
    private String content;
    private String image;
    /**
     * The link is stored as text; nothing here parses or validates it.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
