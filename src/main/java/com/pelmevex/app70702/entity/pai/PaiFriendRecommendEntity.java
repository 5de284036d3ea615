/*
 * Holds one row of the friend recommendation data as a serializable bean of private fields with
 * getters and setters. Nothing is initialised, so the Strings and topAds are null and the ints are
 * 0 until set, and readers must check for null.
 */
package com.pelmevex.app70702.entity.pai;

import java.io.Serializable;
import java.util.List;

public class PaiFriendRecommendEntity implements Serializable {
    /** A person of the friend pages (meet/list), or the recommend page's row of top ads. */
    public static class PaiFriendRecommendData implements Serializable {
        /**
         * A row built without a person keeps the int default 0 here.
         */
        private int user_id;
        private String user_name;
        private String avatar;
        private int gender;
        private String age;
        /**
         * Kept as an int rather than a boolean; this class gives no meaning to its values.
         */
        private int is_follow;
        private int updated_at;
        /**
         * Its element type is the other entity's nested DataBean. The getter returns this same
         * list, not a copy.
         */
        private List<PaiFriendRecommendAdEntity.DataBean> topAds;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }

        public List<PaiFriendRecommendAdEntity.DataBean> getTopAds() {
            return topAds;
        }

        public void setTopAds(List<PaiFriendRecommendAdEntity.DataBean> topAds) {
            this.topAds = topAds;
        }
    }
}
