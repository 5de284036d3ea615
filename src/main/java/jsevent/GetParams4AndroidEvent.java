/*
 * Immutable snapshot of one thread's parameters. The constructor takes all eleven in a fixed order
 * and the one-line getters return them unchanged, so nothing is derived or checked here.
 */
package jsevent;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * The thread's parameters as the page reports them (older pages; newer ones send them with the
 * post data).
 */
public class GetParams4AndroidEvent extends BaseJsEvent {
    private final int fid;
    private final int tid;
    private final int authorId;
    private final String threadTitle;
    private final int isPing;
    private final int isFavor;
    private final String shareLink;
    private final String shareImg;
    private final String shareContent;
    /**
     * Unlike the other counters, the reply count is kept as the page's string, so it is never
     * parsed or range-checked here.
     */
    private final String replyNum;
    private final int canDel;

    /**
     * The argument order must match the field order exactly. fid, tid and authorId are adjacent
     * ints, so swapping two of them still compiles and mixes up the ids.
     */
    public GetParams4AndroidEvent(int fid, int tid, int authorId, String threadTitle, int isPing, int isFavor,
                                  String shareLink, String shareImg, String shareContent, String replyNum, int canDel) {
        this.fid = fid;
        this.tid = tid;
        this.authorId = authorId;
        this.threadTitle = threadTitle;
        this.isPing = isPing;
        this.isFavor = isFavor;
        this.shareLink = shareLink;
        this.shareImg = shareImg;
        this.shareContent = shareContent;
        this.replyNum = replyNum;
        this.canDel = canDel;
    }

    public int getFid() { return fid; }
    public int getTid() { return tid; }
    public int getAuthorId() { return authorId; }
    public String getThreadTitle() { return threadTitle; }
    public int getIsPing() { return isPing; }
    public int getIsFavor() { return isFavor; }
    public String getShareLink() { return shareLink; }
    public String getShareImg() { return shareImg; }
    public String getShareContent() { return shareContent; }
    public String getReplyNum() { return replyNum; }
    public int getCanDel() { return canDel; }
}
