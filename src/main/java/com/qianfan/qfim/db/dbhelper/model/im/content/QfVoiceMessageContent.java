/*
 * Holds a voice message's content as fastjson reads it from the JSON content: the recording's URL
 * and local path, its length, whether it was played, and its download state.
 */
package com.qianfan.qfim.db.dbhelper.model.im.content;

/** A voice message's content (type 3). */
public class QfVoiceMessageContent {
    /** The recording on the server. */
    private String url;
    /** The recording on this device. */
    private String local_path;
    /** In seconds. */
    private int length;
    /** Whether this user played it. */
    private boolean listened;
    /** 0 not downloaded, 1 downloading, 2 downloaded, 3 failed. */
    private int download_status;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public boolean getListened() {
        return listened;
    }

    /**
     * Defaults to false, so a message whose JSON lacks the key counts as not yet played.
     */
    public void setListened(boolean listened) {
        this.listened = listened;
    }

    public int getDownload_status() {
        return download_status;
    }

    /**
     * ImDownloader writes 1, 2 or 3 under this JSON key when a download starts, succeeds or fails.
     * A missing key reads as 0.
     */
    public void setDownload_status(int download_status) {
        this.download_status = download_status;
    }
}
