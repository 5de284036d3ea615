/*
 * Describes one reward a user received as a serializable bean: who gave it, what it was for, the
 * amount and the date, and where it came from. The nested UserEntity carries the giver's uid,
 * name, avatar and VIP flag. The three source fields are read together, since sourcetype picks
 * whether sourceid or sourcelink names the source.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class MyRewardBalanceEntity implements Serializable {
    /**
     * One reward received: who gave it, what for, how much and when; sourcetype says what it was
     * given on (1 a post by its tid, 2 a pai by its id, 3 a web page at sourcelink).
     */
    public static class MyRewardBalanceData implements Serializable {
        private UserEntity user;
        private String desc;
        private String amount;
        private String date;
        private int sourcetype;
        /**
         * Per the class comment, this is the post's tid when sourcetype is 1 and the pai's id when
         * it is 2. As an int field it reads 0 if never set.
         */
        private int sourceid;
        /**
         * Per the class comment, this is the web page for sourcetype 3; it stays null if never
         * set.
         */
        private String sourcelink;

        public UserEntity getUser() {
            return user;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getSourcetype() {
            return sourcetype;
        }

        public void setSourcetype(int sourcetype) {
            this.sourcetype = sourcetype;
        }

        public int getSourceid() {
            return sourceid;
        }

        public void setSourceid(int sourceid) {
            this.sourceid = sourceid;
        }

        public String getSourcelink() {
            return sourcelink;
        }

        public void setSourcelink(String sourcelink) {
            this.sourcelink = sourcelink;
        }

        /** The giver. */
        public static class UserEntity implements Serializable {
            private int uid;
            private String username;
            private String avatar;
            /**
             * An int flag rather than a boolean, kept under the server's key name, and 0 when
             * never set.
             */
            private int is_vip;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public void setIs_vip(int is_vip) {
                this.is_vip = is_vip;
            }
        }
    }
}
