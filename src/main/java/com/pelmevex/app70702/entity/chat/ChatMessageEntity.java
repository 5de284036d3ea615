/*
 * The outer class is empty and only nests ChatMessageData. Every String field in ChatMessageData
 * starts as the empty string and the badge list as an empty ArrayList, so a notice parsed without
 * those keys still reads as empty rather than null. A setter given null stores that null, though.
 * The two int ids default to 0.
 */
package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChatMessageEntity implements Serializable {
    /** One notice of message/list (an @-mention): who, when, what, and the page it leads to. */
    public static class ChatMessageData implements Serializable {
        private int id;
        private int user_id;
        private String user_name = "";
        private String user_icon = "";
        /**
         * getUser_badges hands back this same list, not a copy, so adding to or clearing the
         * returned list changes the entity.
         */
        private List<String> user_badges = new ArrayList<>();
        private String created_at = "";
        private String content = "";
        private String img = "";
        private String img_text = "";
        /**
         * Kept as a plain string that nothing here checks or parses; it stays empty when the
         * source gives no value.
         */
        private String direct = "";

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public List<String> getUser_badges() {
            return user_badges;
        }

        /**
         * This swaps the list reference. Passing null undoes the empty-list default, and
         * getUser_badges then returns null.
         */
        public void setUser_badges(List<String> user_badges) {
            this.user_badges = user_badges;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg_text() {
            return img_text;
        }

        public void setImg_text(String img_text) {
            this.img_text = img_text;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
