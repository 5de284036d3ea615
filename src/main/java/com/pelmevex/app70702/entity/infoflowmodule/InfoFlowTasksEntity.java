/*
 * Holds a tasks module of the feed: header fields (title, show_title, desc_status, desc_content,
 * direct) and a list of ItemsBean entries, each with an image, title, link, task id and
 * need_login. Fields are public and also have plain getters and setters, so both routes read and
 * write the same value. Nothing here is computed, defaulted or checked beyond Java's own 0 and
 * null.
 */
package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * A module entity of the feed, as the server sends it (fastjson fills the fields); the first commit lacks this class.
 */
public class InfoFlowTasksEntity implements Serializable { // generated-by-wt-c
    public String desc_content;
    public int desc_status;
    /**
     * Named direct here, not desc_direct as in InfoFlowTextGridEntity and the other
     * header-and-items modules, so code written for desc_direct finds nothing in this class.
     */
    public String direct;
    /**
     * Null until set, and getItems returns this same list object, not a copy, so an edit through
     * it changes this entity.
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

    /**
     * Must stay Serializable: serializing the outer entity also writes each element of items, and
     * a non-serializable element would make that throw.
     */
    public static class ItemsBean implements Serializable {
        public String direct;
        public String image;
        public int need_login;
        public int task_id;
        public String title;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
