/*
 * Maps the reply to a like or skip onto a serializable bean. It holds two int flags about the
 * like, the other user's id, name and icon, a join flag, and the age, distance and height as
 * strings.
 */
package com.pelmevex.app70702.entity.pai;

import java.io.Serializable;

/** The answer to a meet card's like or skip (meet/choice): like_yet 1 when the like is mutual. */
public class PaiFriendChooseEntity implements Serializable {
    public static class PaiFriendChooseData implements Serializable {
        /**
         * Per the class comment, this is 1 when the like is mutual; like every int flag here, it
         * reads 0 when never set.
         */
        private int like_yet;
        /**
         * A second mutual-like flag kept under the server's key name; this class does not tie it
         * to like_yet.
         */
        private int is_like_both;
        /**
         * The other user's id, which together with like_name and user_icon describes who was
         * liked.
         */
        private int uid;
        private String like_name;
        private String user_icon;
        private int is_join;
        /**
         * age, distance and height are display strings, returned exactly as set and never parsed
         * here.
         */
        private String age;
        private String distance;
        private String height;

        public int getLike_yet() {
            return like_yet;
        }

        public void setLike_yet(int like_yet) {
            this.like_yet = like_yet;
        }

        public int getIs_like_both() {
            return is_like_both;
        }

        public void setIs_like_both(int is_like_both) {
            this.is_like_both = is_like_both;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getLike_name() {
            return like_name;
        }

        public void setLike_name(String like_name) {
            this.like_name = like_name;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public int getIs_join() {
            return is_join;
        }

        public void setIs_join(int is_join) {
            this.is_join = is_join;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }
}
