/*
 * Holds one make-friend feed module: heading fields, a module-level direct link and a list of
 * ItemsBean profiles. Each profile has user_name, age, height, avatar, avatar_type, hot_score,
 * hot_tag, id and a link. The accessors only read and overwrite the public fields.
 */
package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * A module entity of the feed, as the server sends it (fastjson fills the fields); the first commit lacks this class.
 */
public class InfoFlowMakeFriendEntity implements Serializable { // generated-by-wt-c
    public String desc_content;
    public int desc_status;
    public String direct;
    /**
     * May be null; the getter returns the stored list itself, so changes through it affect this
     * module.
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
        /**
         * age and height are Strings here, unlike the int height of the circle-activity entity, so
         * they come back exactly as stored. Any numeric use needs parsing by the caller, which
         * must handle null and non-numeric text.
         */
        public String age;
        public String avatar;
        /**
         * An int that defaults to 0; the class attaches no meaning to its values.
         */
        public int avatar_type;
        public String direct;
        public String height;
        /**
         * hot_score and hot_tag are independent ints; nothing here derives the tag from the score.
         */
        public int hot_score;
        public int hot_tag;
        public int id;
        public String user_name;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getAvatar_type() {
            return avatar_type;
        }

        public void setAvatar_type(int avatar_type) {
            this.avatar_type = avatar_type;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public int getHot_score() {
            return hot_score;
        }

        public void setHot_score(int hot_score) {
            this.hot_score = hot_score;
        }

        public int getHot_tag() {
            return hot_tag;
        }

        public void setHot_tag(int hot_tag) {
            this.hot_tag = hot_tag;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
