/*
 * Holds an image message's content, which fastjson fills from the message's JSON content. The bean
 * property names here, such as local_path, are the JSON keys.
 */
package com.qianfan.qfim.db.dbhelper.model.im.content;

/** An image message's content (a QfMessage of type 2, its content as JSON). */
public class QfImageMessageContent {
    /** The image on the server. */
    private String url;
    /** The image on this device, when it was sent or saved from here. */
    private String local_path;
    /** A smaller version to show in the row. */
    private String cover;
    /** In pixels. */
    private int width;
    /** In pixels. */
    private int height;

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
     * ImDownloader writes local_path into the same JSON content after a successful download, so
     * this then holds the downloaded file's path.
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

    /**
     * Width and height read 0 when the JSON lacks them, because that is an int field's default.
     */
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
