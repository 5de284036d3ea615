/*
 * Wraps an answer as ret, text and a nested data object. A caller reads data's is_new to learn
 * whether the gift applies, then its title, desc and link to show it.
 */
package com.cyrofen.base.entity.gold;

import java.io.Serializable;

/** The server's answer whether a new user gets the newcomer gift, and what it is. */
public class JudgeNewGiftEntity implements Serializable {
    private int ret;
    private String text;
    /**
     * Null until set, so getData() callers must check it before reading is_new.
     */
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Serializable like its outer class, so the whole answer serializes together; every field
     * stays 0 or null until its setter runs.
     */
    public static class DataEntity implements Serializable {
        /** 1: the user gets the gift. */
        private int is_new;
        private String title;
        private String desc;
        private String link;

        public int getIs_new() {
            return is_new;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
