/*
 * A serializable head-data bean joining this package's ForumPlateFilterEntity sort options with a
 * ThemeTypeEntity from another package. Each field is stored and returned as the very object
 * passed in, with no copying or checks.
 */
package com.cyrofen.base.entity.infoflowmodule;

import com.cyrofen.base.entity.forum.ForumPlateFilterEntity;
import com.pelmevex.app70702.entity.forum.ThemeTypeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A forum's head data in the feed: id, name, logo, whether the user follows it, whether posting
 * needs a category first (is_sort 1), its thread categories and its sort options.
 */
public class InfoFlowForumExtEntity implements Serializable {
    private int fid;
    private String name;
    private String logo;
    /**
     * isfavor and is_sort are int flags, not booleans; both are 0 until set.
     */
    private int isfavor;
    private int is_sort;
    /**
     * Null until set, so code that acts on is_sort 1 should check this before reading categories.
     */
    private ThemeTypeEntity type;
    /**
     * Stored and returned as given, so changes made through getSort() alter this entity's list;
     * null until set.
     */
    private List<ForumPlateFilterEntity> sort;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIsfavor() {
        return isfavor;
    }

    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getIs_sort() {
        return is_sort;
    }

    public void setIs_sort(int is_sort) {
        this.is_sort = is_sort;
    }

    public ThemeTypeEntity getType() {
        return type;
    }

    public void setType(ThemeTypeEntity type) {
        this.type = type;
    }

    public List<ForumPlateFilterEntity> getSort() {
        return sort;
    }

    public void setSort(List<ForumPlateFilterEntity> sort) {
        this.sort = sort;
    }
}
