/*
 * A serializable bean of a profile head: the profile owner in a nested UserBean plus the head's
 * own counts, texts and flags, each with a plain getter and setter. The counts are strings, so the
 * server's formatting reaches the view as is. No field has a default beyond Java's own, so user
 * and every string start null and every int 0.
 */
package com.cyrofen.base.entity.my;

import java.io.Serializable;

/**
 * The head module of a profile page (module type 134): the user, the viewer's remark name for
 * them, fans/follows/hot counts (as the server formats them), cover, IP region and the
 * description line.
 */
public class PersonHeadItemEntity implements Serializable {
    /**
     * Null until set; callers reach the owner's uid, avatar and follow state through it.
     */
    private UserBean user;
    /**
     * The viewer's own name for this user, held apart from user.username; null until set.
     */
    private String remark_name;
    /**
     * fans, follows and hot are text, not numbers, so code must parse them before any arithmetic.
     */
    private String fans;
    private String follows;
    private String hot;
    /**
     * cover is an int here, not an address string like the covers of other beans.
     */
    private int cover;
    private String ip_city;
    /**
     * title and sub_title are separate strings, shown or not by the int flag show_title; each is
     * set on its own.
     */
    private String title;
    private String sub_title;
    private int show_title;
    /**
     * desc_status is an int and desc_content and desc_direct strings; the three are set
     * separately, so changing one does not touch the others.
     */
    private int desc_status;
    private String desc_content;
    private String desc_direct;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollows() {
        return follows;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public int getCover() {
        return cover;
    }

    public void setCover(int cover) {
        this.cover = cover;
    }

    public String getIp_city() {
        return ip_city;
    }

    public void setIp_city(String ip_city) {
        this.ip_city = ip_city;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public String getDesc_direct() {
        return desc_direct;
    }

    public void setDesc_direct(String desc_direct) {
        this.desc_direct = desc_direct;
    }

    /**
     * The profile owner; serializable so it travels with the head item.
     */
    public static class UserBean implements Serializable {
        /**
         * uid and user_id are two separate int fields, each set on its own; neither is derived
         * from the other.
         */
        private int uid;
        private int user_id;
        private String avatar;
        /**
         * is_avatar_verify, is_vip and is_followed are int flags rather than booleans, 0 until
         * set.
         */
        private int is_avatar_verify;
        private int gender;
        private int is_vip;
        private String username;
        private String signature;
        /**
         * Whether the viewer follows this user; it and the head's fans count are separate fields,
         * so a follow change must update both.
         */
        private int is_followed;
        /**
         * A link string; null until set.
         */
        private String direct;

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

        public int getIs_avatar_verify() {
            return is_avatar_verify;
        }

        public void setIs_avatar_verify(int is_avatar_verify) {
            this.is_avatar_verify = is_avatar_verify;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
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
    }
}
