/*
 * Extends BaseJsEvent to carry the result of a forum reply: the reply's images, text, post id, an
 * int hasAffair value, a task-reply info object, and the replier's name and avatar. Four
 * constructors fill growing subsets of these, from none up to images, text, hasAffair and pid. Any
 * value not passed stays null or 0 until a setter assigns it.
 */
package com.pelmevex.app70702.event.post;

import com.pelmevex.app70702.base.BaseJsEvent;
import com.pelmevex.app70702.entity.forum.ForumReplyEntity;
import com.pelmevex.app70702.entity.forum.TaskReplyInfo;

import java.util.List;

public class ForumReplySuccessEvent extends BaseJsEvent {

    private String pid;
    private String replyContent;
    /**
     * This field is package-private, unlike the others, so classes in this package can read or set
     * it directly without the accessors.
     */
    List<ForumReplyEntity.ReplyImageEntity> replyImageList ;
    private int hasAffair;


    public TaskReplyInfo getTask_reply_info() {
        return task_reply_info;
    }

    public void setTask_reply_info(TaskReplyInfo task_reply_info) {
        this.task_reply_info = task_reply_info;
    }

    /**
     * Declared after its accessors, which has no effect in Java. No constructor takes it, so only
     * setTask_reply_info assigns it.
     */
    private TaskReplyInfo task_reply_info ;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }


    public ForumReplySuccessEvent(List<ForumReplyEntity.ReplyImageEntity> replyImageList) {
        this.replyImageList = replyImageList;
    }

    public ForumReplySuccessEvent(List<ForumReplyEntity.ReplyImageEntity> replyImageList , String replyContent) {
        this.replyImageList = replyImageList;
        this.replyContent =  replyContent ;
    }

    public ForumReplySuccessEvent(List<ForumReplyEntity.ReplyImageEntity> replyImageList , String replyContent , int hasAffair , String pid) {
        this.replyImageList = replyImageList;
        this.replyContent =  replyContent ;
        this.hasAffair= hasAffair;
        this.pid = pid;
    }

    /**
     * Leaves every field at its default (a null list, null strings and hasAffair 0) for callers
     * that fill the event through setters.
     */
    public ForumReplySuccessEvent() {

    }

    public List<ForumReplyEntity.ReplyImageEntity> getReplyImageList() {
        return replyImageList;
    }

    public void setReplyImageList(List<ForumReplyEntity.ReplyImageEntity> replyImageList) {
        this.replyImageList = replyImageList;
    }

    public int getHasAffair() {
        return hasAffair;
    }

    public void setHasAffair(int hasAffair) {
        this.hasAffair = hasAffair;
    }

    /** Name and avatar of the user who replied, for the page's reply list. */
    private String reply_username;
    /**
     * Like reply_username, only its setter assigns it, because no constructor fills either value.
     */
    private String reply_avatar;

    public String getReply_username() {
        return reply_username;
    }

    public void setReply_username(String reply_username) {
        this.reply_username = reply_username;
    }

    public String getReply_avatar() {
        return reply_avatar;
    }

    public void setReply_avatar(String reply_avatar) {
        this.reply_avatar = reply_avatar;
    }
}
