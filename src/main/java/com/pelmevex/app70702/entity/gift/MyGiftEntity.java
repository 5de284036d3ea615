/*
 * Holds one gift row as five bean properties: the gift's name and cover, an int count, a username
 * and created_at. Each setter stores its value unchanged.
 */
package com.pelmevex.app70702.entity.gift;

import java.io.Serializable;

/** One gift of the user's gift lists (user/mygift-receive, user/mygift-send): the gift, how many, the other person, when. */
public class MyGiftEntity implements Serializable {
    private String name;
    private String cover;
    private int num;
    private String username;
    /**
     * Kept as the String it is set to, with no format enforced. Any parsing of the time falls to
     * callers, and the field stays null when absent.
     */
    private String created_at;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
