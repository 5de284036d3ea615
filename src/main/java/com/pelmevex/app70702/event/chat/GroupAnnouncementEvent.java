/*
 * Pairs a group id with that group's announcement text, set by the constructor and changeable
 * through setters.
 */
package com.pelmevex.app70702.event.chat;

public class GroupAnnouncementEvent {

    /**
     * Not validated, so it is null or empty whenever the caller passes such a value.
     */
    private String announcement;

    //方便判断更新的具体是哪个群公告
    private int gid;

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    /**
     * Argument order is gid first, then announcement, the reverse of the field order.
     */
    public GroupAnnouncementEvent(int gid, String announcement) {
        this.announcement = announcement;
        this.gid = gid;
    }
}
