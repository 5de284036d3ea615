/*
 * Extends BaseJsEvent to hold four string values. The one constructor sets all of them together,
 * and each can be read or replaced afterwards.
 */
package com.pelmevex.app70702.event.post;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * 点击评论通知被编辑
 */
public class Client_comment_userEvent extends BaseJsEvent {
    private String pid;
    private String r_authorid;
    private String r_author;
    private String r_replyname;

    /**
     * Stores the arguments in the order given, with no checks, so any of them may be null and is
     * kept as null.
     */
    public Client_comment_userEvent(String pid, String r_authorid, String r_author, String r_replyname) {
        this.pid = pid;
        this.r_authorid = r_authorid;
        this.r_author = r_author;
        this.r_replyname = r_replyname;
    }

    public String getR_replyname() {
        return r_replyname;
    }

    public void setR_replyname(String r_replyname) {
        this.r_replyname = r_replyname;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getR_authorid() {
        return r_authorid;
    }

    public void setR_authorid(String r_authorid) {
        this.r_authorid = r_authorid;
    }

    public String getR_author() {
        return r_author;
    }

    public void setR_author(String r_author) {
        this.r_author = r_author;
    }
}
