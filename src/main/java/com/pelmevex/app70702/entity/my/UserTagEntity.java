/*
 * Maps a user's tags object onto a serializable bean: an int meet flag and a list of GroupsBean
 * labels, whose text is shown as given.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * A user's "tags" object as the server sends it ({"is_join_meet":0,"groups":[...]}): whether the
 * user joined the meet (dating) feature, and the group labels, such as the level, shown beside the
 * name by UserLevelLayout.
 */
public class UserTagEntity implements Serializable {

    /**
     * An int flag kept under the server's key name, and 0 when never set.
     */
    private int is_join_meet;
    /**
     * Returned exactly as set, so it may be null. Check it before reading the first label, which
     * is the level.
     */
    private List<GroupsBean> groups;

    public int getIs_join_meet() {
        return is_join_meet;
    }

    public void setIs_join_meet(int is_join_meet) {
        this.is_join_meet = is_join_meet;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }

    /**
     * One group label; the first one is the level (e.g. "LV3").
     */
    public static class GroupsBean implements Serializable {

        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
