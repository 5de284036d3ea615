/*
 * Reports a success flag, a text and a group id together; all three come from the constructor and
 * each has a setter.
 */
package com.pelmevex.app70702.event.chat;

public class GroupInfoEvent {

    /**
     * Stored independently of text; nothing here ties what text holds to whether success is true.
     */
    private boolean success;

    private String text;

    private int gid;

    public GroupInfoEvent(boolean success, String text, int gid) {
        this.success = success;
        this.text = text;
        this.gid = gid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getGid() {
        return gid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }
}
