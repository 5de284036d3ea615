package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

public class MakeFriendsData implements Serializable {

    /** A user who liked this dating profile. */
    public static class Liker implements Serializable {
        private String avatar;
        private String user_name;
        /** How many times they liked it, as the server formats it. */
        private String liked_times;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getLiked_times() {
            return liked_times;
        }

        public void setLiked_times(String liked_times) {
            this.liked_times = liked_times;
        }
    }
}
