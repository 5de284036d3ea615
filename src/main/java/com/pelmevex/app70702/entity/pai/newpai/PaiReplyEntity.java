/*
 * Models a reply tree: each PaiReplyEntity holds nested PaiReplyEntity items, with User for the
 * author and addressee, Gift for gift replies and AttachesEntity for attachments. All these
 * classes are serializable beans, so a reply and its nested replies serialize together, provided
 * AttachesEntity and UserTagEntity are serializable as well.
 */
package com.pelmevex.app70702.entity.pai.newpai;

import com.pelmevex.app70702.entity.AttachesEntity;
import com.pelmevex.app70702.entity.my.UserTagEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One reply to a thread or video: its author and the user it answers, text, attachments, time,
 * type (1 gold, 2 cash, 3 a gift, else plain), the gift, its reply count (as text) and the first
 * few replies to it (items).
 */
public class PaiReplyEntity implements Serializable {
    private int id;
    /**
     * Defaults to 0 when never set, which falls in the plain case.
     */
    private int type;
    private String content;
    private String time;
    /**
     * Both user and to_user are null until set; check them before reading a name or avatar.
     */
    private User user;
    private User to_user;
    /**
     * Null unless set; check it before reading the url.
     */
    private Gift gift;
    /**
     * Starts as "0", so a reply that never gets a count shows zero instead of null.
     */
    private String reply_num = "0";
    /**
     * Starts empty, so iteration needs no null check; setItems(null) replaces the list and brings
     * null back.
     */
    private List<PaiReplyEntity> items = new ArrayList<>();
    /**
     * Unlike items, this is not initialised and stays null until set.
     */
    private List<AttachesEntity> attaches;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getTo_user() {
        return to_user;
    }

    public void setTo_user(User to_user) {
        this.to_user = to_user;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public String getReply_num() {
        return reply_num;
    }

    /**
     * Accepts null and overwrites the "0" default with it.
     */
    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public List<PaiReplyEntity> getItems() {
        return items;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getItems.
     */
    public void setItems(List<PaiReplyEntity> items) {
        this.items = items;
    }

    public List<AttachesEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
    }

    /** A reply's author or addressee. */
    public static class User implements Serializable {
        private int uid;
        private String username;
        private String avatar;
        private int gender;
        /**
         * Null until set, not an empty list.
         */
        private List<String> badges;
        /**
         * A User serializes only if UserTagEntity is serializable too.
         */
        private UserTagEntity tags;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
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
    }

    /** The gift a gift reply carries: its image. */
    public static class Gift implements Serializable {
        /**
         * Only the image address is kept; the gift has no other data here.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
