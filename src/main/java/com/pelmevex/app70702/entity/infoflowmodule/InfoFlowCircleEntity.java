/*
 * Holds the header data of one circle: name, introduce text, cover and background images,
 * tutorial_url, an admin int and a list of MembersBean name/num pairs. It has no logic; the fields
 * are public and the accessors only read or overwrite them.
 */
package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * A module entity of the feed, as the server sends it (fastjson fills the fields); the first commit lacks this class.
 */
public class InfoFlowCircleEntity implements Serializable { // generated-by-wt-c
    public String background;
    public String cover;
    public String introduce;
    /**
     * An int, so an unset flag reads 0; the class does not restrict it to 0 or 1.
     */
    public int is_admin;
    /**
     * May be null; the getter returns this list itself rather than a copy.
     */
    public List<MembersBean> members;
    public String name;
    public String tutorial_url;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTutorial_url() {
        return tutorial_url;
    }

    public void setTutorial_url(String tutorial_url) {
        this.tutorial_url = tutorial_url;
    }

    public static class MembersBean implements Serializable {
        public String name;
        /**
         * Kept as a String, so the stored text comes back unchanged; nothing here parses it as a
         * number.
         */
        public String num;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
