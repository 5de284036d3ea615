/*
 * Packs the ids, flags and names that a share panel's in-app actions need into one serializable
 * bean. Each of the five constructors fills only the fields its shape uses and leaves the rest at
 * null, 0 or false. Setters allow later changes with no checks. tid holds a different kind of id
 * depending on the constructor: a thread or pai id, a user's id, or a forum id. Its meaning
 * therefore depends on which constructor built the entity.
 */
package com.cyrofen.base.entity.webview;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;

/**
 * The in-app side of a share panel: what the panel's own actions (collect, copy link, report,
 * blacklist, view the author only, order, edit, delete, follow a forum) work on. Callers build it
 * in five shapes: a page link (2), a user's page (7), a pai item (7), a forum (7), a thread (12).
 */
public class LocalShareEntity implements Serializable {
    private String tid;
    private String tTitle;
    private String link;
    /**
     * Set by every constructor except the link-and-title one, which leaves it 0.
     */
    private int from;
    /**
     * Int forum id. The thread constructor takes it directly. The forum constructor fills it only
     * from headForumInfo and leaves it 0 when that is null.
     */
    private int fid;
    private int pid;
    private int authorId;
    /**
     * The thread constructor always stores 0 or 1 here. The pai and forum constructors keep
     * whatever int the caller passes.
     */
    private int isCollect;
    private int redPacketStatus;
    private String shareWord;
    private int videoAllow;
    private String videoUrl;
    private String allowEditUrl;
    private boolean viewMaster;
    /**
     * No constructor sets orderDesc; it starts false and changes only through setOrderDesc.
     */
    private boolean orderDesc;
    private boolean intoBlackList;
    private String remarkName;
    private String otherName;
    /**
     * reportType starts at 0 and is set only through its setter.
     */
    private int reportType;
    private int reportUid;
    /**
     * reportBelongId starts at 0 and is set only through its setter.
     */
    private int reportBelongId;
    private boolean fromSourceByAllPlat;
    private int childPlatIndex;
    private InfoFlowForumExtEntity headForumInfo;

    /**
     * Only link and title are set. tid stays null, from stays 0 and every flag stays false.
     */
    public LocalShareEntity(String link, String tTitle) {
        this.link = link;
        this.tTitle = tTitle;
    }

    /** A user's home page: from, uid, whether the user is blacklisted, remark and user name. */
    public LocalShareEntity(String link, int from, String tid, boolean intoBlackList, String remarkName, String otherName, String shareWord) {
        // tid here holds the user's id, the same field that carries a thread id in other shapes.
        // tTitle, fid and isCollect stay unset.
        this.link = link;
        this.from = from;
        this.tid = tid;
        this.intoBlackList = intoBlackList;
        this.remarkName = remarkName;
        this.otherName = otherName;
        this.shareWord = shareWord;
    }

    /** A pai (short post) item. */
    public LocalShareEntity(String tid, String link, int from, int isCollect, int redPacketStatus, int videoAllow, String videoUrl) {
        // tid holds the pai item's id. tTitle, fid, authorId and the report fields stay at their
        // defaults.
        this.tid = tid;
        this.link = link;
        this.from = from;
        this.isCollect = isCollect;
        this.redPacketStatus = redPacketStatus;
        this.videoAllow = videoAllow;
        this.videoUrl = videoUrl;
    }

    /** A forum: whether it is followed, whether opened from the all-forums list and which child. */
    public LocalShareEntity(String fid, String link, int from, int isCollect, boolean fromSourceByAllPlat, int childPlatIndex, InfoFlowForumExtEntity headForumInfo) {
        // The forum id string is stored in tid, not fid; the int fid comes only from headForumInfo
        // below. Example: new LocalShareEntity("12", link, 0, 1, false, 0, null) leaves tid "12",
        // isCollect 1 and fid 0.
        this.tid = fid;
        this.link = link;
        this.from = from;
        this.isCollect = isCollect;
        this.fromSourceByAllPlat = fromSourceByAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.headForumInfo = headForumInfo;
        // Without this guard, a forum with no header info would throw a NullPointerException on
        // getFid(); instead fid keeps 0.
        if (headForumInfo != null) {
            this.fid = headForumInfo.getFid();
        }
    }

    /** A thread. */
    public LocalShareEntity(String tid, String tTitle, int from, int redPacketStatus, int fid, int pid, String shareWord, int authorId, int reportUid, boolean collect, boolean viewMaster, String allowEditUrl) {
        // This shape sets no link, so link stays null for threads unless setLink is called later.
        this.tid = tid;
        this.tTitle = tTitle;
        this.from = from;
        this.redPacketStatus = redPacketStatus;
        this.fid = fid;
        this.pid = pid;
        this.shareWord = shareWord;
        this.authorId = authorId;
        this.reportUid = reportUid;
        // Maps the boolean to the int flag the other shapes use: true gives 1, false gives 0.
        this.isCollect = collect ? 1 : 0;
        this.viewMaster = viewMaster;
        this.allowEditUrl = allowEditUrl;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String gettTitle() {
        return tTitle;
    }

    public void settTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        // Accepts any int; only the thread constructor guarantees 0 or 1.
        this.isCollect = isCollect;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public int getVideoAllow() {
        return videoAllow;
    }

    public void setVideoAllow(int videoAllow) {
        this.videoAllow = videoAllow;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAllowEditUrl() {
        return allowEditUrl;
    }

    public void setAllowEditUrl(String allowEditUrl) {
        this.allowEditUrl = allowEditUrl;
    }

    public boolean isViewMaster() {
        return viewMaster;
    }

    public void setViewMaster(boolean viewMaster) {
        this.viewMaster = viewMaster;
    }

    public boolean isOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(boolean orderDesc) {
        this.orderDesc = orderDesc;
    }

    public boolean isIntoBlackList() {
        return intoBlackList;
    }

    public void setIntoBlackList(boolean intoBlackList) {
        this.intoBlackList = intoBlackList;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getReportUid() {
        return reportUid;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }

    public int getReportBelongId() {
        return reportBelongId;
    }

    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    public boolean isFromSourceByAllPlat() {
        return fromSourceByAllPlat;
    }

    public void setFromSourceByAllPlat(boolean fromSourceByAllPlat) {
        this.fromSourceByAllPlat = fromSourceByAllPlat;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }

    public InfoFlowForumExtEntity getHeadForumInfo() {
        return headForumInfo;
    }

    public void setHeadForumInfo(InfoFlowForumExtEntity headForumInfo) {
        this.headForumInfo = headForumInfo;
    }
}
