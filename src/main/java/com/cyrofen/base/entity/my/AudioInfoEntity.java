/*
 * A serializable bean of five voice-intro fields with plain getters and setters; the int fields
 * are 0 and the strings null until set.
 */
package com.cyrofen.base.entity.my;

import java.io.Serializable;

/**
 * A dating profile's voice intro: its url, length in seconds, and is_delete 1 when the user
 * removed it.
 */
public class AudioInfoEntity implements Serializable {
    private String url;
    /**
     * Whole seconds as an int; 0 until set.
     */
    private int attach_time;
    /**
     * An int flag; only 1 marks the intro as removed, and the default 0 does not.
     */
    private int is_delete;
    /** Review state of the voice intro. */
    private int status;
    /** The text shown with the voice intro. */
    private String txt;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAttach_time() {
        return attach_time;
    }

    public void setAttach_time(int attach_time) {
        this.attach_time = attach_time;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
