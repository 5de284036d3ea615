/*
 * Holds one topic as a plain serializable bean. Every getter returns its field as set, with no
 * defaults or conversion, so string fields may be null.
 */
package com.pelmevex.app70702.entity.pai;

import java.io.Serializable;

/**
 * A topic (of short posts) as the topic rows show it: its id, title, description, icon, banner,
 * link, and whether the user follows it (is_follow 1).
 */
public class InfoFlowTopicEntity implements Serializable {
    /**
     * The topic's id, which is 0 when never set.
     */
    private int id;
    private String title;
    private String desc;
    private String icon;
    private String banner;
    /**
     * The topic's link, per the class comment, kept under the server's key name.
     */
    private String direct;
    /**
     * 1 means the user follows the topic; as an int it reads 0 when never set.
     */
    private int is_follow;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
