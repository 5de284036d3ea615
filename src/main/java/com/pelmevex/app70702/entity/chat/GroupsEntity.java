/*
 * Wraps GroupsList, a page of GroupsData entries. Each entry describes a group by its numeric gid,
 * string im_group_id, name, description, cover and a fullness flag. The list starts as an empty
 * ArrayList, so a page with no groups yields an empty list rather than null, unless setList is
 * given null. getList returns the live list, so appending to it changes the page itself.
 */
package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupsEntity implements Serializable {
    /** One page of the site's group chats (chatgroup/list, chatgroup/search). */
    public static class GroupsList implements Serializable {
        private List<GroupsData> list = new ArrayList<>();

        public List<GroupsData> getList() {
            return list;
        }

        public void setList(List<GroupsData> list) {
            this.list = list;
        }

        /** One group chat to join: is_max 1 when it is full. */
        public static class GroupsData implements Serializable {
            private int gid;
            /**
             * Each group has two ids: gid is an int and im_group_id a String. Nothing here derives
             * one from the other.
             */
            private String im_group_id;
            private String name;
            private String desc;
            private String cover;
            /**
             * An int flag, not a boolean. Per its comment 1 means full, and 0, the default when
             * the key is absent, leaves the group not flagged as full.
             */
            private int is_max;

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public String getIm_group_id() {
                return im_group_id;
            }

            public void setIm_group_id(String im_group_id) {
                this.im_group_id = im_group_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getIs_max() {
                return is_max;
            }

            public void setIs_max(int is_max) {
                this.is_max = is_max;
            }
        }
    }
}
