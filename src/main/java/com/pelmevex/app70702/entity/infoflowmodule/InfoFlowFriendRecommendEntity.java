/*
 * Holds one recommended user for the feed: user_id, user_name, user_icon, vip and follow ints, a
 * num_str text, a list of image strings and a UserTagEntity. There is no logic beyond plain
 * accessors.
 */
package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;
import com.pelmevex.app70702.entity.my.UserTagEntity;

/**
 * A module entity of the feed, as the server sends it (fastjson fills the fields); the first commit lacks this class.
 */
public class InfoFlowFriendRecommendEntity implements Serializable { // generated-by-wt-c
    /**
     * May be null; the getter returns this list itself, so edits through it change the entity.
     */
    public List<String> img;
    /**
     * is_followed and user_vip are ints that default to 0; no allowed range is enforced here.
     */
    public int is_followed;
    public String num_str;
    /**
     * Java serialization of this entity also writes tags. It succeeds only if the object stored
     * here is itself serializable; otherwise NotSerializableException is thrown.
     */
    public UserTagEntity tags;
    public String user_icon;
    public int user_id;
    public String user_name;
    public int user_vip;

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public String getNum_str() {
        return num_str;
    }

    public void setNum_str(String num_str) {
        this.num_str = num_str;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getUser_vip() {
        return user_vip;
    }

    public void setUser_vip(int user_vip) {
        this.user_vip = user_vip;
    }
}
