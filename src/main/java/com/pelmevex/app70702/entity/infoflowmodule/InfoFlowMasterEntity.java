/*
 * Holds one master feed module: heading fields, a module-level direct link and a list of ItemsBean
 * users. Each user has avatar, username, user_id, a link, a login int and a follow flag. The
 * accessors only read and overwrite the public fields.
 */
package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * A module entity of the feed, as the server sends it (fastjson fills the fields); the first commit lacks this class.
 */
public class InfoFlowMasterEntity implements Serializable { // generated-by-wt-c
    public String desc_content;
    public int desc_status;
    public String direct;
    /**
     * May be null; the getter returns the stored list itself rather than a copy.
     */
    public List<ItemsBean> items;
    public int show_title;
    public String title;

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ItemsBean implements Serializable {
        public String avatar;
        public String direct;
        /**
         * A boolean, unlike the int follow values in other entities, so an unset value is false.
         * Its accessors are isFollow and setFollow, which bean introspection reads as a property
         * named follow.
         */
        public boolean follow;
        /**
         * An int that defaults to 0; no range is checked.
         */
        public int need_login;
        /**
         * Shares the int default of 0, so a 0 here cannot be told apart from an id that was never
         * set.
         */
        public int user_id;
        public String username;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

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
    }
}
