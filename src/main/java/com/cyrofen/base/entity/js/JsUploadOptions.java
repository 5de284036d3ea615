/*
 * A serializable bean of four options, each keeping its initial value until its setter runs. With
 * nothing set, the options mean one file, pictures only, no camera, and all formats including gif,
 * because picFormat alone starts at 1 while the others start at Java's defaults.
 */
package com.cyrofen.base.entity.js;

import java.io.Serializable;

/**
 * The options a web page passes with an upload request (WebAppInterface uploadImageOrVideo), read
 * from its JSON: how many files, which type, whether the camera shows, which picture formats.
 */
public class JsUploadOptions implements Serializable {

    /** How many files may be picked (0 or less: one). */
    private int uploadNum;
    /** -1 pictures and videos, 0 pictures only, 1 videos only. */
    private int uploadType;
    /**
     * false until set, so the camera shows only when the page asks for it.
     */
    private boolean showCamera;
    /** Picture formats: 0 no gif, 1 all including gif, 2 gif only. */
    private int picFormat = 1;

    public int getUploadNum() {
        return uploadNum;
    }

    public void setUploadNum(int uploadNum) {
        this.uploadNum = uploadNum;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public int getPicFormat() {
        return picFormat;
    }

    public void setPicFormat(int picFormat) {
        this.picFormat = picFormat;
    }
}
