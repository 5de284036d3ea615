/*
 * A serializable bean of one video: values go in through setters and come back through getters,
 * with no checks. The three counts are strings that start at "0", so a view has text to show even
 * before server data fills them. currentProgress travels inside the same object, so the resume
 * position goes wherever the video info goes.
 */
package com.cyrofen.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * One paid-content video as the video detail feed gives it: title, description, counts (as text),
 * whether the user liked it, the cover and the address to play (video) or, for a video that plays
 * in a page, the page url. currentProgress is not sent by the server: the detail screen sets the
 * position (ms) to resume from.
 */
public class ContentPayVideoInfo implements Serializable {
    private int id;
    private String title;
    private String description;
    private String cover;
    /**
     * video and url both stay null until set; nothing here checks that at least one of them is
     * present.
     */
    private String video;
    private String url;
    /**
     * Kept as text and starting at "0" rather than null; a setter given null replaces the default
     * with null.
     */
    private String view_num = "0";
    private String reply_num = "0";
    private String like_num = "0";
    private boolean is_like;
    /**
     * Milliseconds; the default 0 resumes from the start.
     */
    private long currentProgress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public boolean getIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }
}
