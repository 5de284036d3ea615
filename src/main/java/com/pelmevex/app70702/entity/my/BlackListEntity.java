/*
 * Holds the data of one blocked user. The outer class has no fields and only nests BadMan, so code
 * works with BlackListEntity.BadMan rather than with instances of the outer class.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class BlackListEntity implements Serializable {
    /** A user the signed-in user blocked (user/black-list). */
    public static class BadMan implements Serializable {
        /**
         * A plain int, so an id that was never set reads as 0.
         */
        private int user_id;
        private String username;
        private String avatar;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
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
    }
}
