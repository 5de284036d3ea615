/*
 * Describes one user entry: avatar, username, signature, a list of badge strings, a UserTagEntity
 * and a direct value, each a public field with a getter and setter over it.
 */
package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;
import com.pelmevex.app70702.entity.my.UserTagEntity;

/**
 * A module entity of the feed, as the server sends it (fastjson fills the fields); the first commit lacks this class.
 */
public class InfoFlowPraiseEntity implements Serializable { // generated-by-wt-c
    public String avatar;
    /**
     * Null until set and stored by reference; setBadges does not copy the list.
     */
    public List<String> badges;
    public String direct;
    public String signature;
    /**
     * Java serialization writes this field with the entity, so UserTagEntity has to be
     * Serializable for writing one of these to succeed.
     */
    public UserTagEntity tags;
    public String username;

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

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
