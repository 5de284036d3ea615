/*
 * Carries a chosen contact together with a tag string and a cursor index. All three are set
 * through setters and start at null or zero.
 */
package com.pelmevex.app70702.event.my;

import com.pelmevex.app70702.entity.chat.ContactsDetailEntity;

/**
 * 选择联系人
 */
public class SelectContactsEvent {

    private String tag;

    private ContactsDetailEntity entity;

    /**
     * Defaults to 0 when not set, which looks the same as a real index of 0.
     */
    private int cursorIndex;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ContactsDetailEntity getEntity() {
        return entity;
    }

    public void setEntity(ContactsDetailEntity entity) {
        this.entity = entity;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    public void setCursorIndex(int cursorIndex) {
        this.cursorIndex = cursorIndex;
    }
}
