/*
 * Holds a song's file name and path, its tag fields and its URL once uploaded. Every field is a
 * String, so duration and year are kept as text and never parsed here.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A song on the device (or chosen for a post): its file, tags and, once uploaded, its URL.
 */
public class SongEntity implements Serializable {
    private String fileName;
    private String title;
    /**
     * Kept as text exactly as it was read; no unit or format is enforced.
     */
    private String duration;
    private String singer;
    private String album;
    private String year;
    /**
     * Plain text; nothing here checks it against a fixed set of values.
     */
    private String type;
    /**
     * filePath points to the file on the device, while fileUrl stays null until a URL is set.
     */
    private String filePath;
    private String fileUrl;

    /**
     * Every field starts as null, and no constructor fills them, so a new instance reads as an
     * empty song until the setters run.
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
