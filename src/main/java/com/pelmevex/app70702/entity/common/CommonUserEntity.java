/*
 * A plain holder of a user's id, name, avatar, follow state and link, with getters and setters.
 * getUid reads the same user_id field as getUser_id, so the two always agree.
 */
package com.pelmevex.app70702.entity.common;

import java.io.Serializable;

/** A user as a content entry shows them: id, name, avatar, whether the viewer follows them (-1 not known), home-page link. */
public class CommonUserEntity implements Serializable {
    private int user_id;
    private String username;
    private String avatar;
    /**
     * A fresh instance holds 0 here, not -1, until the parser or setIs_followed assigns a value.
     */
    private int is_followed;
    private String direct;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    /** The id under the name some callers use. */
    public int getUid() {
        // Reads user_id directly; there is no separate uid field, and no setter under this name.
        return user_id;
    }
}
