/*
 * Holds a video message's content as fastjson reads it from the message's JSON content. It has a
 * server URL and an on-device path for both the video and its cover frame. When the JSON lacks a
 * key, the matching field keeps its default of null or 0.
 */
package com.qianfan.qfim.db.dbhelper.model.im.content;

/** A video message's content (type 4). */
public class QfVideoMessageContent {
    /** The video on the server. */
    private String url;
    /** The video on this device. */
    private String local_path;
    /** Its first frame on the server. */
    private String cover;
    /** Its first frame on this device. */
    private String local_cover;
    /** In pixels. */
    private int width;
    /** In pixels. */
    private int height;
    /** In seconds. */
    private long length;
    /** In bytes. */
    private long size;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocal_path() {
        return local_path;
    }

    /**
     * ImDownloader writes local_path into the same JSON after it fetches url, so once that content
     * is parsed again this gives the downloaded file.
     */
    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLocal_cover() {
        return local_cover;
    }

    /**
     * local_cover is separate from local_path, so a known local video does not imply a local cover
     * frame, or the reverse.
     */
    public void setLocal_cover(String local_cover) {
        this.local_cover = local_cover;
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

    /**
     * Length and size are long, so values beyond the int range in the JSON still fit.
     */
    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
