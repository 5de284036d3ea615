/*
 * Describes one nearby person through plain getters and setters for eight values, with no logic.
 * Unlike ChatMessageData, nothing is pre-filled: badges and the strings start null and user_id
 * starts at 0, so callers must check them before reading. tags is a single UserTagEntity object,
 * not a list.
 */
package com.pelmevex.app70702.entity.chat;

import com.pelmevex.app70702.entity.my.UserTagEntity;

import java.io.Serializable;
import java.util.List;

/** A person near the user, as the nearby-people module of a feed shows them: name, avatar and badges, tags, signature, when they were last near and how far away. */
public class InfoFlowNearByPeople implements Serializable {
    private String username;
    private String avatar;
    /**
     * getBadges returns this same list, not a copy. It returns null when the source had no badges.
     */
    private List<String> badges;
    private UserTagEntity tags;
    private String signature;
    private int user_id;
    /**
     * near_last_time and near_distance are both kept as strings. They are shown as given and are
     * never parsed or converted to numbers here.
     */
    private String near_last_time;
    private String near_distance;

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

    public List<String> getBadges() {
        return badges;
    }

    public void setBadges(List<String> badges) {
        this.badges = badges;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNear_last_time() {
        return near_last_time;
    }

    public void setNear_last_time(String near_last_time) {
        this.near_last_time = near_last_time;
    }

    public String getNear_distance() {
        return near_distance;
    }

    public void setNear_distance(String near_distance) {
        this.near_distance = near_distance;
    }
}
