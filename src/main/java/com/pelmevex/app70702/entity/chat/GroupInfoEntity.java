/*
 * Nests DataEntity, the data for one group's page before joining: its numeric gid, name,
 * description, cover picture address and member count, each with a plain getter and setter.
 * Numbers default to 0 and strings to null when the source leaves them out.
 */
package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

public class GroupInfoEntity implements Serializable {
    /** A group's page before joining it (chatgroup/info-for-apply). */
    public static class DataEntity implements Serializable {
        /**
         * An int id. Unlike GroupsData, this type has no separate string IM group id next to it.
         */
        private int gid;
        private String name;
        private String desc;
        private String cover;
        private int member_num;

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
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

        public int getMember_num() {
            return member_num;
        }

        public void setMember_num(int member_num) {
            this.member_num = member_num;
        }
    }
}
