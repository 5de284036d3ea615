/*
 * Carries one share target's id, name, picture and group flag. There are no setters, so the
 * four-argument constructor is the only code here that fills the fields; the no-argument one
 * leaves the strings null and group false.
 */
package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

/** A chat chosen to share into: a person or a group (its IM id as uid), with its name and picture. */
public class ChatRecentlyEntity implements Serializable {
    private String uid;
    private String nickname;
    private String avatar;
    private boolean group;

    public ChatRecentlyEntity() {
    }

    public ChatRecentlyEntity(String uid, String nickname, String avatar, boolean group) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.group = group;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isGroup() {
        return group;
    }
}
