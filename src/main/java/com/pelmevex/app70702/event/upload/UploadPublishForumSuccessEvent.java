/*
 * Reports a published forum thread by its tid and its publish index. Setters fill in the fid, the
 * title and an image list. Neither constructor sets fid, forumTitle or the list, so they stay null
 * until assigned.
 */
package com.pelmevex.app70702.event.upload;

import com.pelmevex.app70702.entity.forum.ForumPublishEntity;

import java.util.List;

/**
 * 发送帖子成功
 */
public class UploadPublishForumSuccessEvent {

    /**
     * 帖子Tid
     */
    private String tid;

    private String forumTitle;

    public String getForumTitle() {
        return forumTitle;
    }

    public void setForumTitle(String forumTitle) {
        this.forumTitle = forumTitle;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    /**
     * Declared below its accessors, which has no effect in Java, and only setFid assigns it.
     */
    private String fid;
    /**
     * 帖子所对应publish_index 索引，进行角标标注
     */
    private int forumPublishAgainIndex;
    /**
     * Stays null unless setUploadImageSuccessList is called. The setter stores the reference to
     * the given list itself, not a copy.
     */
    private List<ForumPublishEntity> uploadImageSuccessList;

    public UploadPublishForumSuccessEvent(String tid, int forumPublishAgainIndex) {

        this.tid = tid;
        this.forumPublishAgainIndex = forumPublishAgainIndex;
    }

    public UploadPublishForumSuccessEvent() {

    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getForumPublishAgainIndex() {
        return forumPublishAgainIndex;
    }

    public void setForumPublishAgainIndex(int forumPublishAgainIndex) {
        this.forumPublishAgainIndex = forumPublishAgainIndex;
    }

    public List<ForumPublishEntity> getUploadImageSuccessList() {
        return uploadImageSuccessList;
    }

    public void setUploadImageSuccessList(List<ForumPublishEntity> uploadImageSuccessList) {

        this.uploadImageSuccessList = uploadImageSuccessList;
    }
}
