/*
 * Holds an int required flag and a list of TypesBean categories. required defaults to 0, and types
 * starts as an empty ArrayList, so a forum without categories yields an empty list. getTypes
 * returns that live list rather than a copy.
 */
package com.pelmevex.app70702.entity.forum;

import com.wangjing.dbhelper.model.TypesBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A forum's thread categories: the list, and whether a new thread must pick one (required 1).
 */
public class ThemeTypeEntity implements Serializable {
    private int required;
    private List<TypesBean> types = new ArrayList<>();

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }
}
