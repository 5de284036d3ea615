/*
 * Describes one filter by its name, sortid, kindid and a list of DataEntity choices, all through
 * plain accessors. Each choice repeats sortid and kindid and carries its own select flag, so which
 * choice is picked lives in the choices themselves. Nothing here keeps exactly one of them
 * selected.
 */
package com.pelmevex.app70702.entity.forum;

import java.io.Serializable;
import java.util.List;

/** One filter of a forum's thread list (a kind of classification) and its choices. */
public class SortData implements Serializable {

    private String name;
    private int sortid;
    private int kindid;
    /**
     * Here select is the list of choices, while inside DataEntity it is a boolean. The list starts
     * null, so getSelect returns null until it is set.
     */
    private List<DataEntity> select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public int getKindid() {
        return kindid;
    }

    public void setKindid(int kindid) {
        this.kindid = kindid;
    }

    public List<DataEntity> getSelect() {
        return select;
    }

    public void setSelect(List<DataEntity> select) {
        this.select = select;
    }

    /** A choice of a filter: its text and whether it is chosen. */
    public static class DataEntity implements Serializable {
        private String content;
        /**
         * Defaults to false. Calling setSelect on one choice does not clear the others.
         */
        private boolean select;
        private int sortid;
        private int kindid;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getSortid() {
            return sortid;
        }

        public void setSortid(int sortid) {
            this.sortid = sortid;
        }

        public int getKindid() {
            return kindid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }
    }
}
