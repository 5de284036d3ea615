/*
 * Holds one upload-token answer immutably: all five fields are final and set only in the
 * constructor. A token can therefore be passed between upload calls without changing.
 */
package com.cyrofen.base.uploadtoken;

/** Upload tokens for one batch of files: one per file kind, how long they last, and the read-back host. */
public class QiNiuToken {
    private final String img;
    private final String video;
    private final String zip;
    /**
     * Copied unchanged from the server's data by QiNiuTokenProvider; this class fixes no unit for
     * it.
     */
    private final int expire;
    private final String host;

    public QiNiuToken(String img, String video, String zip, int expire, String host) {
        this.img = img;
        this.video = video;
        this.zip = zip;
        this.expire = expire;
        this.host = host;
    }

    public String getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }

    public String getZip() {
        return zip;
    }

    public int getExpire() {
        return expire;
    }

    public String getHost() {
        return host;
    }
}
