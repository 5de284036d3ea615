/*
 * Holds a forum thread category's id and name, plus a selection flag for a filter or publish list.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * One thread category (theme type) of a forum: its id and name; select marks the one chosen in a
 * filter or publish list.
 */
public class TypesBean implements Serializable {
    private int typeid;
    private String typename;
    /**
     * Defaults to false, so a fresh list has nothing chosen until setSelect marks an entry.
     * Nothing here stops more than one entry from being marked.
     */
    private boolean select;

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
