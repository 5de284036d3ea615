/*
 * Holds one column's id, its name and its page type as a plain serializable value, with no checks
 * on any of them.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

/** A column (tab) of the home page or of a channel: its id, its name, and its page's type. */
public class ColumnEditEntity implements Serializable {
    private int col_id;
    private String col_name;
    /**
     * The column page: 0 a module feed (CommonChannelChildFragment), 1 a board's newest threads
     * (HomeForumFragment), 2 its hottest threads (HomeForumHotFragment).
     */
    private int col_type;

    public int getCol_id() {
        return col_id;
    }

    public void setCol_id(int col_id) {
        this.col_id = col_id;
    }

    public String getCol_name() {
        return col_name;
    }

    public void setCol_name(String col_name) {
        this.col_name = col_name;
    }

    public int getCol_type() {
        return col_type;
    }

    public void setCol_type(int col_type) {
        this.col_type = col_type;
    }
}
