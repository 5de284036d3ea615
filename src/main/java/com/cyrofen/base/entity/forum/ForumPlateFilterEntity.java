/*
 * A serializable bean of two fields, each read and written only through its getter and setter;
 * sortid is 0 and name null until set.
 */
package com.cyrofen.base.entity.forum;

import java.io.Serializable;

/**
 * One sort option of a forum page (the forum's "sort" list): its sort id, sent back as sortid
 * when the page's list is loaded, and the name the filter popup shows.
 */
public class ForumPlateFilterEntity implements Serializable {
    private int sortid;
    private String name;

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
