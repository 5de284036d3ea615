/*
 * Holds a group id and a list of contact entries, both set only through setters because the class
 * has only the implicit constructor.
 */
package com.pelmevex.app70702.event.chat;

import com.pelmevex.app70702.entity.chat.ContactsDetailEntity;

import java.util.List;

public class GroupMemberAddEvent {

    private int gid;

    /**
     * Stays null until setUserList runs. The list is stored by reference, so later changes to the
     * passed list show through getUserList.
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
