/*
 * Pairs the posted reply's PaiReplyResultEntity row with the new count. Both are null until set.
 */
package com.pelmevex.app70702.entity.pai.newpai;

import java.io.Serializable;

/**
 * The answer to posting a reply: the new reply as a list row, and the thread's reply count after it.
 */
public class PaiReplyCallBackEntity implements Serializable {
    private PaiReplyResultEntity reply;
    /**
     * A String, so the count is kept exactly as sent, not parsed.
     */
    private String reply_num;

    public PaiReplyResultEntity getReply() {
        return reply;
    }

    public void setReply(PaiReplyResultEntity reply) {
        this.reply = reply;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }
}
