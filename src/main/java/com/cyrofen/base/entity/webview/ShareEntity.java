/*
 * Collects what an outgoing share needs into one serializable bean. There are three chained
 * constructors: the 8-value one sets the common fields, and the 10- and 13-value ones call it
 * first and then add their own. The empty constructor and the setters let callers fill or change
 * any field afterwards, with no checks. Fields that a shape does not take keep null or 0.
 */
package com.cyrofen.base.entity.webview;

import com.pelmevex.app70702.entity.WxParams;

import java.io.Serializable;

/**
 * What is shared to another app or a chat: the item (tid), its title, link, text and picture;
 * from (where it is shared from: 0 thread, 1 pai, 2 user, 3 column page, 6 forum, 8 paid video),
 * shareType (how: 4 = share word, a text to copy), the red-packet state of the share, direct (a
 * non-empty value lets "open in browser" and "send to chat" show), the page link of a column
 * share (webviewUrl), the WeChat mini-program to open (wxParams) and, for a user's home page, who.
 * Callers build it in three shapes (8, 10 and 13 values).
 */
public class ShareEntity implements Serializable {
    private String tid;
    private String title;
    private String link;
    private String content;
    private String imageUrl;
    private int from;
    private int shareType;
    private int redPacketStatus;
    /**
     * pageIndex stays 0 unless the 10- or 13-value constructor or a setter sets it. pageCount is
     * set only by the 13-value constructor or setPageCount.
     */
    private int pageIndex;
    private int pageCount;
    private String direct;
    private String shareWord;
    private String webviewUrl;
    private WxParams wxParams;
    /**
     * No constructor sets isUser, userName or userAvatar. They hold values only after their
     * setters run, and isUser starts at 0.
     */
    private int isUser;
    private String userName;
    private String userAvatar;

    /**
     * Leaves every field null or 0, for callers that fill the entity through setters.
     */
    public ShareEntity() {
    }

    /**
     * Sets neither pageIndex, pageCount nor redPacketStatus, so those stay 0 in this shape.
     */
    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int shareType, String shareWord) {
        this.tid = tid;
        this.title = title;
        this.link = link;
        this.content = content;
        this.imageUrl = imageUrl;
        this.from = from;
        this.shareType = shareType;
        this.shareWord = shareWord;
    }

    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int pageIndex, int redPacketStatus, int shareType, String direct) {
        // Chains with shareWord null, so this shape carries no share word, and pageCount,
        // webviewUrl and wxParams stay unset. The ints after from come in the order pageIndex,
        // redPacketStatus, shareType. For example, (…, 6, 2, 1, 0, d) gives from 6, pageIndex 2,
        // redPacketStatus 1, shareType 0 and direct d.
        this(tid, title, link, content, imageUrl, from, shareType, null);
        this.pageIndex = pageIndex;
        this.redPacketStatus = redPacketStatus;
        this.direct = direct;
    }

    public ShareEntity(String tid, String title, String link, String content, String imageUrl, int from, int pageIndex, int pageCount, int shareType, String shareWord, String webviewUrl, String direct, WxParams wxParams) {
        // Passes shareWord through, then adds paging, the column page link, direct and wxParams,
        // leaving redPacketStatus at 0. pageCount sits where the 10-value shape has
        // redPacketStatus, so swapping these int arguments compiles but fills the wrong field.
        this(tid, title, link, content, imageUrl, from, shareType, shareWord);
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.webviewUrl = webviewUrl;
        this.direct = direct;
        this.wxParams = wxParams;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }

    public WxParams getWxParams() {
        return wxParams;
    }

    public void setWxParams(WxParams wxParams) {
        this.wxParams = wxParams;
    }

    public int getIsUser() {
        return isUser;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
