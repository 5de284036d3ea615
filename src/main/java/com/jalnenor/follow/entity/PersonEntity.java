/*
 * Data object for one person in a follow list. It holds the server's fields and, beside them,
 * selection flags that only the list uses. It is Serializable so a whole person can travel in an
 * Intent or Bundle, which needs the badges list to be a serializable List implementation.
 */
package com.jalnenor.follow.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A person recommended to follow: who (uid, user_id), the avatar and its badges, whether the
 * viewer already follows them (hasFollowed 1), and the list's own selection state (select, and
 * selectType: in the follow-recommend screen or in the follow feed).
 */
public class PersonEntity implements Serializable {
    private int uid;
    private int user_id;
    private String avatar;
    private List<String> badges;
    private int hasFollowed;
    /**
     * Kept on the object itself, so the selection travels with the person wherever the object is
     * passed or serialized.
     */
    private boolean select;
    private int selectType;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getBadges() {
        return badges;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public int getHasFollowed() {
        return hasFollowed;
    }

    public void setHasFollowed(int hasFollowed) {
        this.hasFollowed = hasFollowed;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Reads the same field as isSelect, so the two getters always agree.
     */
    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
