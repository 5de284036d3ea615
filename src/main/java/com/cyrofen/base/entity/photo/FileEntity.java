package com.cyrofen.base.entity.photo;

import java.io.Serializable;

/**
 * A picture or video the user picked (or took): where it is (path; compressPath, cropPath once
 * compressed or cropped), what it is (type: 0 picture, 1 voice, 2 video, 3 gif, see FileType),
 * its size and duration, and its upload state (urlKey, token, needQiNiuKey). hasEdited marks a
 * picture changed in the editor; needOrignal asks for the original to be uploaded.
 */
public class FileEntity implements Serializable {
    private String path;
    private int type;
    private int width;
    private int height;
    private long size;
    private long duration;
    private String coverImage;
    private String compressPath;
    private String cropPath;
    private boolean hasEdited;
    private boolean needOrignal;
    private String urlKey;
    private String token;
    private boolean needQiNiuKey;
    /** When the file was last changed (the media store's DATE_MODIFIED, seconds). */
    private long dateModified;
    /** The media store's id of a video. */
    private long videoId;
    /** The picture's content:// uri in the media store. */
    private String uriString;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    public boolean isHasEdited() {
        return hasEdited;
    }

    public void setHasEdited(boolean hasEdited) {
        this.hasEdited = hasEdited;
    }

    public boolean isNeedOrignal() {
        return needOrignal;
    }

    public void setNeedOrignal(boolean needOrignal) {
        this.needOrignal = needOrignal;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isNeedQiNiuKey() {
        return needQiNiuKey;
    }

    public void setNeedQiNiuKey(boolean needQiNiuKey) {
        this.needQiNiuKey = needQiNiuKey;
    }

    public long getDateModified() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getUriString() {
        return uriString;
    }

    public void setUriString(String uriString) {
        this.uriString = uriString;
    }
}
