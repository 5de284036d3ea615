/*
 * A serializable bean of eight fields, all filled by setters and read by getters, with a toString
 * that prints most of them.
 */
package com.cyrofen.base.entity.gold;

import java.io.Serializable;

/**
 * An "affair" the server pushes (IM command "affair"): a finished task, a level-up, a reward or
 * a shortage of gold or rank, with its texts, buttons and the link it opens.
 */
public class AffairEntity implements Serializable {
    private String title;
    private String desc;
    private String link;
    /**
     * level is the number and levelname its text; they are separate fields set separately, so
     * updating one does not change the other.
     */
    private int level;
    private String levelname;
    private int rank;
    /**
     * The two button captions; the bean applies no default, so an unset caption stays null.
     */
    private String btn_left_text;
    private String btn_right_text;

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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getBtn_left_text() {
        return btn_left_text;
    }

    public void setBtn_left_text(String btn_left_text) {
        this.btn_left_text = btn_left_text;
    }

    public String getBtn_right_text() {
        return btn_right_text;
    }

    public void setBtn_right_text(String btn_right_text) {
        this.btn_right_text = btn_right_text;
    }

    @Override
    public String toString() {
        // Lists title, desc, link, level, levelname and rank but leaves out both button texts; a
        // null string prints as the word null inside its quotes.
        return "AffairEntity{title='" + title + "', desc='" + desc + "', link='" + link + "', level=" + level
                + ", levelname='" + levelname + "', rank=" + rank + "}";
    }
}
