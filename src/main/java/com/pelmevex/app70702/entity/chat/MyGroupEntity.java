/*
 * Wraps MyGroupList, a page of the user's groups as MyGroupData entries, each with an int gid, a
 * string eid, a name and a cover. The list starts empty rather than null, and getList returns that
 * live list. Each entry's strings start null and its gid 0 until filled.
 */
package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyGroupEntity implements Serializable {
    /** One page of the user's group chats. */
    public static class MyGroupList implements Serializable {
        private List<MyGroupData> list = new ArrayList<>();

        public List<MyGroupData> getList() {
            return list;
        }

        /**
         * Passing null here removes the empty-list default, and getList then returns null.
         */
        public void setList(List<MyGroupData> list) {
            this.list = list;
        }

        /** One group chat of the user. */
        public static class MyGroupData implements Serializable {
            private int gid;
            /**
             * eid is a String kept alongside the int gid; nothing in the class derives one from
             * the other.
             */
            private String eid;
            private String name;
            private String cover;

            public int getGid() {
                return gid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public String getEid() {
                return eid;
            }

            public void setEid(String eid) {
                this.eid = eid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }
}
