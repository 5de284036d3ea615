/*
 * A mutable bean that the sender fills through setters before posting it. Until they are set,
 * sideId and replyId are 0 and replyUsername and type are null. A sender that skips setReplyId
 * therefore already sends the top-level-comment value 0.
 */
package com.pelmevex.app70702.event.pai;

/**
 * Asks the screen that shows a thread's replies to open its reply box: the thread (side) id, the
 * reply being answered (0 for a top-level comment), that reply's author name, and a type
 * ("comment" for a video's comment list).
 */
public class ReplyInfoEvent {
    private int sideId;
    private int replyId;
    private String replyUsername;
    private String type;

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
