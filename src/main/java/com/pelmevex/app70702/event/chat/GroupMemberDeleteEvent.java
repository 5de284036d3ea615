/*
 * Has the same shape as the member-add holder: a group id plus a contact list, filled by setters
 * only. gid defaults to 0 and userList to null before that.
 */
package com.pelmevex.app70702.event.chat;

import com.pelmevex.app70702.entity.chat.ContactsDetailEntity;

import java.util.List;

/**
 * 处理成员删除之后发送该事件
 */

public class GroupMemberDeleteEvent {

    private int gid;

    /**
     * Stored by reference; the getter returns the same list instance the setter received.
     */
    private List<ContactsDetailEntity> userList;


    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public List<ContactsDetailEntity> getUserList() {
        return userList;
    }

    public void setUserList(List<ContactsDetailEntity> userList) {
        this.userList = userList;
    }
}
