/*
 * Immutable value object built once from the page's request. Every field is final and set only in
 * the constructor, and the getters return the strings unchanged, nulls included.
 */
package jsevent;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * The page asks to reply to a floor: pid of the reply, uid and name of its author, and the
 * author's label (e.g. "楼主" for the thread starter).
 */
public class CommentUserEvent extends BaseJsEvent {
    private final String pid;
    private final String uid;
    private final String userName;
    private final String userLabel;

    /**
     * Nothing is checked or trimmed here, so whatever ids and names the page sent, even empty
     * ones, reach the receiver as they are.
     */
    public CommentUserEvent(String pid, String uid, String userName, String userLabel) {
        this.pid = pid;
        this.uid = uid;
        this.userName = userName;
        this.userLabel = userLabel;
    }

    public String getPid() {
        return pid;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserLabel() {
        return userLabel;
    }
}
