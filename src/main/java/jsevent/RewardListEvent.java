/*
 * Mutable holder filled through setters and read under different names: the int id comes back as a
 * string through getThreadId, and name comes back through getTypeHeader.
 */
package jsevent;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * The page asks to open the reward ranking: id of the thread, name shown as the list's header,
 * and the avatar that the page showed; replyPid names a reply when the ranking is for one.
 */
public class RewardListEvent extends BaseJsEvent {
    private int id;
    private String name;
    private String avator;
    private String replyPid;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getAvator() {
        return avator;
    }

    /**
     * String.valueOf of the int id, so an id that was never set reads "0", and 123 reads "123".
     */
    public String getThreadId() {
        return String.valueOf(id);
    }

    /**
     * Null until setReplyPid is called.
     */
    public String getReplyPid() {
        return replyPid;
    }

    public void setReplyPid(String replyPid) {
        this.replyPid = replyPid;
    }

    public String getTypeHeader() {
        return name;
    }
}
