/*
 * A plain holder of three values with accessors and no checks. user_id is an int and reads 0 when
 * unset, while nickname and avatar start null. ResultContactsEntity keeps instances of it in both
 * its fixed list and its regular list.
 */
package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

/**
 * A contact picked to be mentioned (@): user id, nickname and avatar.
 */
public class ContactsDetailEntity implements Serializable {
    private int user_id;
    private String nickname;
    private String avatar;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
